package com.velteZa.minigame.luckywheel.bean

/**
 * Outcome of one wheel spin, built by LuckyWheelViewModel.buildPlayBean from the next entry of
 * the wheel's play list. playIndex and coins are what the coin update request sends.
 */
data class LuckyWheelPlayBean(
    var playIndex: Int,
    var turntableIndex: Int,// wheel slot the spin stops on, 0..5
    var coins: Int,
    var taskFactor: Float,//任务倍数
    var adFactor: Float,//广告倍数
    var directGotCoin: Boolean,
    var afterAdGotCoin: Boolean,
    var duration: Int,
    var isFromAd: Boolean = false,//是否是从广告获取的总次数
)
