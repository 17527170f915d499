/*
 * Holds the Amazon withdrawal data: an activity flag, normal and conditional award lists, and an
 * optional shared remark.
 */
package com.landator.network.center.entity.model.exchange

data class WithdrawLoadAmazonInfo(

    /**
     * 是否呈现活动
     */
    val isOther : Boolean,

    /**
     * 额外可提现的金额列表
     */
    val amazonNormalAwardList :  ArrayList<Award>,

    /**
     * 额外条件可提现的金额列表
     */
    val amazonConditionAwardList :  ArrayList<Award>,
    //共享信息
    val remark: String?
)
