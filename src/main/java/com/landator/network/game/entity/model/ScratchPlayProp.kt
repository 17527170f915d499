/*
 * One entry of ScratchPlayInfo.propList; Gson reads prop_id into propId.
 */
package com.landator.network.game.entity.model

import com.google.gson.annotations.SerializedName

data class ScratchPlayProp(
    @SerializedName("prop_id")
    val propId: Int,
    val status: Int,
)
