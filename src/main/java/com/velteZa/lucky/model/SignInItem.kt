/*
 * Describes one sign-in day; every field is var, so it can be reassigned after creation.
 */
package com.velteZa.lucky.model

data class SignInItem(
    var dayNameResId: Int,
    var dayIconResId: Int,
    var coins: Int,
    var status: SignInStatus,
    var day: Int,
    var dayStartTime: Long
)
