/*
 * Models one withdrawal tab's type, icon and payment platform.
 */
package com.landator.network.center.entity.model.exchange

import java.util.UUID

/**
 * Tab信息
 *
 */
data class WithdrawTabInfo(
    val type: Int,
    val iconResId: Int?,
    val platform: PaymentPlatform?
) {

    companion object{
        const val TYPE_AMAZON = 1
        const val TYPE_CASH = 2
    }

    /**
     * This sits outside the constructor, so equals and copy ignore it, and each instance gets a
     * new random id.
     */
    val id: UUID = UUID.randomUUID()

}
