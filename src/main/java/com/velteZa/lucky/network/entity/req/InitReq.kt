package com.velteZa.lucky.network.entity.req

import json.JsonKey

/**
 * @param `type` Int
 */
data class InitReq(
    @JsonKey("type")
    val `type`: Int
)
