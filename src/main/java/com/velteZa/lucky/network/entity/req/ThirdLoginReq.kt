package com.velteZa.lucky.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * 登录请求参数
 * @param `type` Int
 * @param accountId String
 * @param accessToken String
 */
data class ThirdLoginReq(
    val `type`: Int,
    @JsonKey("account_id")
    val accountId: String,
    @JsonKey("access_token")
    val accessToken: String
)
