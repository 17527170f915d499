/*
 * Wraps the coin amount returned by a successful coin report.
 */
package com.velteZa.minigame.scratch.model

data class ScratchCardRewardBean(
    var coins: Int
)
