/*
 * Mutable coin totals with a float value and a currency string.
 */
package com.velteZa.lucky.model

data class MyCoinInfo(
    var coins: Int,
    var coinsExchange: Int,
    var value: Float,
    var currency: String
)
