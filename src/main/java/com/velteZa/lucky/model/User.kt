/*
 * Gson maps snake_case JSON keys such as join_time onto these camelCase properties through
 * SerializedName, imported as b_2.
 */
package com.velteZa.lucky.model

import com.google.gson.annotations.SerializedName as b_2

data class User(
    val id: Long,
    @b_2("account_type") val accountType: Int,
    @b_2("user_type") val userType: Int,
    @b_2("join_time") val joinTime: Long,
    @b_2("last_time") val lastTime: Long,
    @b_2("is_new_user") val isNewUser: Int
)
