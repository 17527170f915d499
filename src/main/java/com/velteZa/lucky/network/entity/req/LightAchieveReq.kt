package com.velteZa.lucky.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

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
