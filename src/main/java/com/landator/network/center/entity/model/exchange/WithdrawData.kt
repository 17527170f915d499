package com.landator.network.center.entity.model.exchange

/**
 * 提现总数据
 *
 */
data class WithdrawData(
    /**
     * 总控信息
     */
    val loadMainInfo: WithdrawLoadMainInfo,

    /**
     * Amazon信息
     */
    val loadAmazonInfo: WithdrawLoadAmazonInfo?,

    /**
     * Cash信息
     */
    val loadCashInfo: WithdrawLoadCashInfo?
)
