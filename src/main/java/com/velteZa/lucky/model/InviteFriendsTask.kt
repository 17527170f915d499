/*
 * Holds one invite-friends task row, whose day and type take values from the constants below.
 */
package com.velteZa.lucky.model

data class InviteFriendsTask(
    val day: Int,
    val type: Int,
    val gcoin: Int,
    val title: String,
    val strCoin: String,
    val progress: Int
) {
    companion object {
        const val DAY1 = 1
        const val DAY3 = 3
        const val DAY10 = 10

        /**
         * Codes for the type field, numbered 1 through 4.
         */
        const val TYPE_INCOMPLETE = 1
        const val TYPE_COMPLETED = 2
        const val TYPE_COIN_GOT = 3
        const val TYPE_WITHDREW = 4
    }
}
