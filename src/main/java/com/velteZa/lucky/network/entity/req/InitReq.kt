package com.velteZa.lucky.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param `type` Int
 */
data class InitReq(
    @JsonKey("type")
    val `type`: Int
)
