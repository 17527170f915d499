/*
 * Unwraps the NumericalConfig object that the response nests under the "numerical_conf" key.
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.NumericalConfig
import com.google.gson.annotations.SerializedName as JsonKey

data class NumericalConfigResp(
    @JsonKey("numerical_conf")
    var numericalConfig: NumericalConfig
)
