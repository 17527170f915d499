package com.velteZa.lucky.network.entity.resp

import com.google.gson.annotations.SerializedName as b_2

/**
 * 网络数据包装类-任务完成情况
 */
data class TaskCompleteResp(

    /**
     * 	邀请成功数量
     */
    @b_2("invite_success_count")
    var inviteSuccessCount: Int

)
