/*
 * One invited user as Gson parses it, with status and inviteTime kept as integers.
 */
package com.velteZa.lucky.model

import com.google.gson.annotations.SerializedName as b_2

data class InviteListUser(
    @b_2("user_id")
    val userId: Int,
    @b_2("status")
    val status: Int,
    @b_2("invite_time")
    val inviteTime: Int
)
