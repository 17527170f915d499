package com.landator.network.game.entity.resp

import com.landator.network.game.entity.model.ScratchPlayInfo
import com.google.gson.annotations.SerializedName as b_2

/**
 * 刮刮乐游戏开始返回信息
 * @param totalCount 当前用户总开刮次数
 * @param leftCount 剩余开刮次数
 * @param playList 开刮结果列表
 * @param interval 间隔时间
 * @param cdTime 冷却时间
 **/
data class ScratchPlayResp(
    @b_2("total_count")
    val totalCount: Int,
    @b_2("play_list")
    val playList: List<ScratchPlayInfo>?,
    @b_2("left_count")
    var leftCount: Int,
    @b_2("interval")
    var interval: Int = 0,
    @b_2("cd_time")
    var cdTime: Int = 0
)
