/*
 * Groups a task, ad flag, coin increment and client id; ecpm and gift_id default to zero.
 */
package com.landator.network.center.entity.req

import com.google.gson.annotations.SerializedName as b_2

data class UpdateCoinsReq(
    @b_2("task_id")
    val taskId: Int,
    @b_2("ad_flag")
    val adFlag: Int,
    @b_2("add_gcoin")
    val addCoin: Int,//累加的gcoin数量
    var client_id: String,
    val ecpm: Double=0.0,//广告收益
    var gift_id: Int=0
) {
}
