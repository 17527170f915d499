package com.velteZa.lucky.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param isComplete Int 目标是否完成
 * @param curGcoin Int
 */
data class InviteInfoReq(
    @JsonKey("is_complete")
    val isComplete: Int,
    @JsonKey("cur_gcoin")
    val curGcoin: Int
)
