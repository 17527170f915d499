package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.exchange.PaymentPlatform
import json.JsonKey

/**
 * The platform list is required; the country string may be null.
 */
data class PaymentPlatformResp(
    @JsonKey("list")
    var list: List<PaymentPlatform>,
    @JsonKey("country")
    var country: String?
)
