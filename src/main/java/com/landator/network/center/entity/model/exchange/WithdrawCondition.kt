/*
 * Enumerates withdrawal conditions, each with a numeric id from 1 to 3.
 */
package com.landator.network.center.entity.model.exchange

enum class WithdrawCondition(val id: Int) {
    Invite1(1),
    Invite3(2),
    Invite10(3),
}
