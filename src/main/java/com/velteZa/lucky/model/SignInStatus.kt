/*
 * The five states a sign-in entry's status field can take.
 */
package com.velteZa.lucky.model

enum class SignInStatus {UNSIGN_CAN_NOT_SUPPLY, UNSIGN_CAN_SUPPLY, CAN_SIGN, SIGNED, FUTURE}
