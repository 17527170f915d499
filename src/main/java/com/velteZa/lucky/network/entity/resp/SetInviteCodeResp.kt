package com.velteZa.lucky.network.entity.resp

import com.landator.network.center.entity.model.UserCoin
import com.google.gson.annotations.SerializedName as b_2

/**
 * 网络数据包装类-设置邀请码信息
 */
data class SetInviteCodeResp(

    /**
     * 用户邀请码信息
     */
    @b_2("invite_code")
    val inviteCode: String?,

    /**
     * 获取金币
     */
    @b_2("add_gcoin")
    var addCoins: Int?,

    /**
     * 保存用户金币信息的 userCoin 类
     */
    @b_2("user_gcoin")
    var coins: UserCoin?

)
