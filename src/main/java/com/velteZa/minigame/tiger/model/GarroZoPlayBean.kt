/*
 * Holds one play: its reel positions, coins, factors, duration and ad origin.
 */
package com.velteZa.minigame.tiger.model

data class GarroZoPlayBean(
    var idx: Int,
    var position1: Int,
    var position2: Int,
    var position3: Int,
    var coins: Int,
    var taskFactor: Float,
    var adFactor: Float,
    var duration: Int,
    var isFromAd: Boolean,//是否是从广告获取的总次数
)
