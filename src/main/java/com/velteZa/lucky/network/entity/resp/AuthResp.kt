package com.velteZa.lucky.network.entity.resp

import com.velteZa.lucky.model.User
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * 登录返回信息
 * @property user User
 * @property token String
 */
data class AuthResp(
    @JsonKey("user")
    var user: User,
    @JsonKey("token")
    var token: String
)
