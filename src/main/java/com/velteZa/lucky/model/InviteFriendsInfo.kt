/*
 * Gson-mapped invite data: link, code, success count, rules text and invited users, with JSON keys
 * taken from the SerializedName annotations.
 */
package com.velteZa.lucky.model

import com.google.gson.annotations.SerializedName as b_2

data class InviteFriendsInfo(
    @b_2("invite_url")
    val inviteUrl: String?,
    @b_2("invite_code")
    val inviteCode: String?,
    @b_2("success_count")
    val successCount: Int,
    @b_2("activity_rules")
    val activityRules: String?,
    @b_2("list")
    val list: ArrayList<InviteListUser>
)
