/*
 * Records which withdrawal channels exist and turns them into an ordered list of tabs for display.
 */
package com.landator.network.center.entity.model.exchange

import com.healthandfitness.android.luckysteps.R

/**
 * 主通道信息
 *
 */
data class WithdrawLoadMainInfo(
    /**
     * 是否存在Amazon提现
     */
    val hasAmazon: Boolean,

    /**
     * 金额提现通道
     */
    val platformList: List<PaymentPlatform>,

    /**
     * 是否存在普通现金
     */
    val hasCash: Boolean,

    /**
     * 是否存在自定义现金
     */
    val hasCustomCash: Boolean
) {

    /**
     * Builds a fresh list on each call, with one cash tab per platform first and at most one
     * Amazon tab last.
     */
    fun getWithdrawTabInfos(): ArrayList<WithdrawTabInfo> {
        val list = ArrayList<WithdrawTabInfo>()
        // Custom cash alone also gives cash tabs; with both cash flags false, platformList is
        // skipped, so two platforms plus hasAmazon gives one tab.
        if (hasCash || hasCustomCash) {
            platformList.forEach {
                list.add(
                    WithdrawTabInfo(
                        WithdrawTabInfo.TYPE_CASH,
                        null,
                        it
                    )
                )
            }
        }
        // The Amazon tab has a drawable icon but no platform.
        if (hasAmazon) {
            list.add(
                WithdrawTabInfo(
                    WithdrawTabInfo.TYPE_AMAZON,
                    R.drawable.ic_logo_amazon,
                    null
                )
            )
        }
        return list
    }

}
