/*
 * Carries the coin amount that one reward adds.
 */
package com.velteZa.minigame.tiger.model

data class GarroZoRewardBean(
    var coins: Int,
)
