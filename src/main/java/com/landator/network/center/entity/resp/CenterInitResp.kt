/*
 * Reads the user's coin balance from the "user_gcoin" key of a response.
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.UserCoin
import com.google.gson.annotations.SerializedName as JsonKey

data class CenterInitResp(
    @JsonKey("user_gcoin")
    var coins: UserCoin
)
