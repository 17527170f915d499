package com.velteZa.lucky.network.entity.req

import json.JsonKey

/**
 * @property type Int
 * @property value Int
 */
data class LightAchieveReq(
   @JsonKey("type")
    var type:Int,
    @JsonKey("value")
    var value:Int,
)
