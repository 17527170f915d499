package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.exchange.Award
import json.JsonKey

/**
 * Maps the payload key "list" onto awardList, which is declared non-null.
 */
data class AwardListResp(
    @JsonKey("list")
    var awardList: List<Award>
)
