/*
 * Holds a day value together with its list of sign-in entries.
 */
package com.velteZa.lucky.model

data class SignInBean(
    val day: Int,
    val signIns: ArrayList<SignInItem>
)
