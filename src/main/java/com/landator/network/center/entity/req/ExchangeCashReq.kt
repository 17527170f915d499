/*
 * Holds gift, client, payment type and account number, plus an amount, full name and remark that
 * default to null.
 */
package com.landator.network.center.entity.req

import com.google.gson.annotations.SerializedName as b_2

data class ExchangeCashReq(
    @b_2("gift_id")
    var giftId: Int,
    @b_2("client_id")
    var clientId: String,
    @b_2("payment_type")
    var paymentType: Int,
    @b_2("account_no")
    var accountNo: String,
    @b_2("amount")
    var amount: Float? = null,
    @b_2("full_name")
    var fullName: String? = null,
    @b_2("remark")
    var remark: String? = null
)
