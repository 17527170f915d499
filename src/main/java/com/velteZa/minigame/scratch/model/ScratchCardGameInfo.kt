/*
 * Holds a reward resource id, result id list and play flag.
 */
package com.velteZa.minigame.scratch.model

data class ScratchCardGameInfo(
    var rewardPropResId: Int,
    var resultPropResId: ArrayList<Int>,
    var canPlay: Boolean
)
