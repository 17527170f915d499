/*
 * Lists payment platforms from "list" together with a country string from "country", which may be
 * null.
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.exchange.PaymentPlatform
import com.google.gson.annotations.SerializedName as JsonKey

data class PaymentPlatformResp(
    @JsonKey("list")
    var list: List<PaymentPlatform>,
    @JsonKey("country")
    var country: String?
)
