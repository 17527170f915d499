package com.landator.network.game.entity.resp

import com.landator.network.game.entity.model.TigerPlayInfo
import com.google.gson.annotations.SerializedName as b_2

/**
 * 游戏开始返回信息
 * @param totalCount 当前游戏总次数
 * @param leftCount 剩余游戏次数
 * @param duration 游戏持续时间
 * @param playList 游戏结果列表
 * @param interval 间隔时间
 * @param cdTime 冷却时间
 **/
data class TigerPlayResp(
    @b_2("total_count")
    val totalCount: Int,
    @b_2("play_list")
    val playList: List<TigerPlayInfo>?,
    @b_2("left_count")
    var leftCount: Int,
    @b_2("duration")
    val duration: Int,
    @b_2("interval")
    var interval: Int = 0,
    @b_2("cd_time")
    var cdTime: Int = 0
)
