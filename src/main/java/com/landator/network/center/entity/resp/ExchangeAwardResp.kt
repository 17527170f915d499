/*
 * Holds the result of an award exchange: the coin balance from "user_gcoin" and the exchange
 * record from "exchange_record".
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.UserCoin
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.google.gson.annotations.SerializedName as JsonKey

data class ExchangeAwardResp(
    @JsonKey("user_gcoin")
    var coins: UserCoin,

    @JsonKey("exchange_record")
    var exchangeRecord: ExchangeInfo?,
)
