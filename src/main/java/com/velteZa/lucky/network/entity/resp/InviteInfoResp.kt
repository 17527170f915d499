package com.velteZa.lucky.network.entity.resp

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * 获取邀请信息
 * @property inviteCode 邀请码
 * @property status Int
 */
data class InviteInfoResp(
    @JsonKey("invite_code")
    val inviteCode: String?,
    @JsonKey("status")
    val status: Int
)
