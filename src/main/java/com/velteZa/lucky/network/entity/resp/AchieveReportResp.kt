/*
 * Wraps the Achieve object that is read from the achieve JSON key.
 */
package com.velteZa.lucky.network.entity.resp

import com.velteZa.lucky.model.Achieve
import com.google.gson.annotations.SerializedName as JsonKey

data class AchieveReportResp(
    @JsonKey("achieve")
    val achieve: Achieve
)
