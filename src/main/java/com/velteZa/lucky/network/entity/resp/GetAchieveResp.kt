/*
 * Wraps the Achieve object that Gson reads from the achieve JSON key.
 */
package com.velteZa.lucky.network.entity.resp

import com.velteZa.lucky.model.Achieve
import com.google.gson.annotations.SerializedName as JsonKey

data class GetAchieveResp(
    @JsonKey("achieve")
    val achieve: Achieve
)
