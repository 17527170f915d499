/*
 * Holds exchange entries; list has no JsonKey, so Gson reads it by its field name.
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.exchange.ExchangeInfo

data class ExchangeListResp(
    var list:List<ExchangeInfo>
)
