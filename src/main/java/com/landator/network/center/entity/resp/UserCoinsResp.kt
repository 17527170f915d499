/*
 * Reports the number of coins added, from "add_gcoin", alongside the user's coin balance from
 * "user_gcoin".
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.UserCoin
import com.google.gson.annotations.SerializedName as JsonKey

data class UserCoinsResp(
    @JsonKey("add_gcoin")
    var addCoins: Int,
    @JsonKey("user_gcoin")
    var coins: UserCoin,
)
