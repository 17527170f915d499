/*
 * Gson writes the fields as cur_gcoin and reward_level; rewardLevel defaults to 0.
 */
package com.landator.network.game.entity.req

import com.google.gson.annotations.SerializedName

data class GameReq(
    @SerializedName("cur_gcoin")
    val curCoin: Int,
    @SerializedName("reward_level") val rewardLevel: Int = 0
)
