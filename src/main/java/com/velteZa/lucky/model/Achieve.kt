/*
 * Gson-mapped achievement statistics. Each property takes its value from the JSON key named in the
 * aliased SerializedName annotation rather than from its Kotlin name, so renaming a property
 * leaves the wire format unchanged. The per-category light lists are the only nullable properties,
 * so an absent list has to be handled as null by readers.
 */
package com.velteZa.lucky.model

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

/**
 * Counters such as steps, distance and day totals are non-null Ints. The four light lists pair
 * with the level, daily-step, distance, sign-day and active-day figures.
 */
data class Achieve(
        /**
         * 等级信息成就等级亮灯列表：
         */
        @b_2("level_light_list")
        val levelLightList: ArrayList<Int>?,

        /**
         * 统计属性信息
         */
        @b_2("total_step")
        val totalStep: Int,
        @b_2("step")
        val step: Int,
        @b_2("max_step")
        val maxStep: Int,

        /**
         * 最大日步数等级亮灯列表：
         */
        @b_2("daily_step_light_list")
        val dailyStepLightList: ArrayList<Int>?,

        @b_2("move_distance")
        val moveDistance: Int,
        @b_2("distance")
        val distance: Int,

        /**
         * 总公里数等级亮灯列表：
         */
        @b_2("distance_light_list")
        val distanceLightList: ArrayList<Int>?,

        /**
         * 坚持天数
         */
        @b_2("sign_days")
        val signDays: Int,

        /**
         * 坚持等级亮灯列表：
         */
        @b_2("sign_light_list")
        val signLightList: ArrayList<Int>?,

        /**
         * 自律天数
         */
        @b_2("active_days")
        val activeDays: Int,

        /**
         * 活动记录标记
         */
        @b_2("active_flag")
        val activeFlag: Int,

        /**
         * 自律等级亮灯列表：
         */
        @b_2("active_light_list")
        val activeLightList: ArrayList<Int>?
)
