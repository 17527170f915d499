package com.landator.network.center.entity.model.exchange

// 提现类型
enum class WithdrawPaymentType(  val id:  Int) {
    /**
     * These ids are separate from the WithdrawTabInfo TYPE constants, though Cash is 2 in both.
     */
    AwsCard(1),
    Cash (2),
    CustomCash(3)
}
