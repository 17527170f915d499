package com.velteZa.lucky.network.entity.resp

import com.velteZa.lucky.model.InviteListUser
import com.google.gson.annotations.SerializedName as b_2

/**
 * 网络数据包装类-用户邀请列表
 */
data class InviteListResp(

    /**
     * 邀请链接
     */
    @b_2("invite_url")
    val inviteUrl: String?,

    /**
     * 邀请码
     */
    @b_2("invite_code")
    val inviteCode: String?,

    /**
     * 邀请成功数量
     */
    @b_2("success_count")
    val successCount: Int,

    /**
     * 活动规则
     */
    @b_2("activity_rules")
    val activityRules: String?,

    /**
     * 下一页页号
     */
    @b_2("next_page_no")
    val nextPageNo: Int,

    /**
     * 用户邀请列表
     */
    @b_2("list")
    val list: List<InviteListUser>?

)
