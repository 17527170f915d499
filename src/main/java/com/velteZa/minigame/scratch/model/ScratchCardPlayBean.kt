/*
 * One play result: index, coins, task and ad multipliers, ad origin.
 */
package com.velteZa.minigame.scratch.model

data class ScratchCardPlayBean(
    var idx: Int,
    var coins: Int,
    var taskFactor: Float,//任务倍数
    var adFactor: Float,//广告倍数
    var isFromAd: Boolean,
)
