/*
 * Gson-mapped snapshot of a user's gcoin balance and its update time.
 */
package com.landator.network.center.entity.model

import com.google.gson.annotations.SerializedName as b_2

data class UserCoin(
    @b_2("gcoin")
    val coin: Int,
    @b_2("update_time")
    val updateTime: Long
)
