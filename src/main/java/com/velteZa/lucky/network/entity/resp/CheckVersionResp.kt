package com.velteZa.lucky.network.entity.resp

import com.velteZa.lucky.model.CheckVersionInfo

/**
 * @param update Int 是否更新
 * @param info CheckVersionInfo? 版本更新信息
 */
data class CheckVersionResp(
    val update: Int,
    val info: CheckVersionInfo?
){
    /**
     * Returns false when info is null; the update field is never consulted.
     */
    fun hasNewVersion(): Boolean = info?.hasNewVersion()?:false
}
