package com.velteZa.lucky.network.entity.resp

import com.velteZa.lucky.model.Achieve
import com.google.gson.annotations.SerializedName as b_2

/**
 * 网络数据包装类-点亮任务奖牌
 */
data class LightAchieveResp(
    @b_2("achieve")
    val achieve: Achieve
)
