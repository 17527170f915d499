/*
 * Pairs a success flag with a gcoin amount for a sleep result.
 */
package com.velteZa.lucky.model.sleep

data class SleepResultData(
    val suc: Boolean,
    val gcoin: Int
)
