/*
 * Gson-mapped settings for one task type: coin base, task and ad factors, frequency and flags,
 * with each JSON snake_case key bound through the aliased SerializedName annotation.
 */
package com.landator.network.center.entity.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only fullwindow has a Kotlin default (false); every other property must be given when building
 * an instance in code.
 */
data class TypeConfig(
    @b_2("task_type")
    val taskType: Int,
    @b_2("base_gcoin")
    val baseCoin: Int,
    @b_2("task_factor")
    val taskFactor: Float,
    @b_2("ad_factor")
    val adFactor: Float,
    @b_2("frequency")
    val frequency: Int,
    @b_2("fre_type")
    val freType: Int,
    @b_2("task_ad_flag")
    val taskAdFlag: Int,
    @b_2("deal_flag")
    val dealFlag: Int,
    @b_2("fullwindow")
    val fullwindow: Boolean = false,
)
