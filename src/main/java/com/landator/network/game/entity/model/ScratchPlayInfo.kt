/*
 * Holds one scratch play result parsed by Gson, with the snake_case keys mapped through
 * @SerializedName.
 */
package com.landator.network.game.entity.model

import com.google.gson.annotations.SerializedName

data class ScratchPlayInfo(
    val idx: Int,
    val gcoin: Int,
    var status: Int,
    @SerializedName("same_prop")
    val sameProp: Int,
    @SerializedName("prop_list")
    val propList: List<ScratchPlayProp>?,
)
