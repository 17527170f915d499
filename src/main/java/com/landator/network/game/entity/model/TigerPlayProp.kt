/*
 * Entry of TigerPlayInfo.propList; holds only the id read from prop_id.
 */
package com.landator.network.game.entity.model

import com.google.gson.annotations.SerializedName

data class TigerPlayProp(
    @SerializedName("prop_id")
    val propId: Int,
)
