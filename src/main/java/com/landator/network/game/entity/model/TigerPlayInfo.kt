/*
 * Same shape as ScratchPlayInfo, but its list holds TigerPlayProp entries, which have no status.
 */
package com.landator.network.game.entity.model

import com.google.gson.annotations.SerializedName

data class TigerPlayInfo(
    val idx: Int,
    val gcoin: Int,
    var status: Int,
    @SerializedName("same_prop")
    val sameProp: Int,
    @SerializedName("prop_list")
    val propList: List<TigerPlayProp>?,
)
