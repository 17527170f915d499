/*
 * Wraps the award entries that a JSON response carries under the key "list".
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.exchange.Award
import com.google.gson.annotations.SerializedName as JsonKey

data class AwardListResp(
    @JsonKey("list")
    var awardList: List<Award>
)
