/*
 * Holds a gift id and client id, written by Gson under snake_case keys.
 */
package com.landator.network.center.entity.req

import com.google.gson.annotations.SerializedName as b_2

data class ExchangeAwardReq(
    @b_2("gift_id")
    var giftId: Int,
    @b_2("client_id")
    var clientId: String
)
