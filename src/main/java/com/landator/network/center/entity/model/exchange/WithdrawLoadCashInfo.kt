package com.landator.network.center.entity.model.exchange

/**
 * 本地提现信息
 *
 */
data class WithdrawLoadCashInfo(
    /**
     * 是否呈现活动
     */
    val isOther: Boolean,
    /**
     * 额外可提现的金额列表
     */
    val cashNormalAwardList: ArrayList<Award>,
    /**
     * 额外条件可提现的金额列表
     */
    val cashConditionAwardList: ArrayList<Award>,
    /**
     * 自定义金额自定义（固定话提现可能会有）
     */
    val cashCustom: Award?
)
