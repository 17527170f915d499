/*
 * Gson-mapped exchange award entry holding its cost, gifted coins, amount range, status and the
 * list of condition ids it depends on.
 */
package com.landator.network.center.entity.model.exchange

import com.google.gson.annotations.SerializedName as b_2

/**
 * isConditionComplete has no SerializedName and defaults to false; every property is var, so
 * callers can change values after parsing.
 */
data class Award(
    @b_2("id")
    var id: Int,
    @b_2("type")
    var type: Int,
    @b_2("need_gcoin")
    var needCoin: Int,//兑换所需金币
    @b_2("value")
    var value : String,
    @b_2("give_gcoin")
    var giveCoin: Int,//赠送金币
    @b_2("status")
    var status: Int,
    @b_2("is_other")
    var isOther: Int,
    @b_2("amount")
    var amount: Float,
    @b_2("min_amount")
    var minAmount: Float,
    @b_2("max_amount")
    var maxAmount: Float,
    @b_2("remark")
    var remark: String?,
    @b_2("conditions")
    var conditions: MutableList<Int>?,
    var isConditionComplete: Boolean = false
)
