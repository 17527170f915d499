package com.velteZa.lucky.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * 设置邀请码
 * @property inviteCode 要填写的邀请码
 */
data class SetInviteCodeReq(
    @JsonKey("invite_code")
    val inviteCode:String?,
    @JsonKey("cur_gcoin")
    val curGcoin:Int
)
