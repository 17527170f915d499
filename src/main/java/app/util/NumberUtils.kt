package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Formats coin counts and the cash they are worth.
 */
object NumberUtils {
    /** Rounds a cash amount to two decimals, half up: 0.125 gives 0.13. */
    fun roundFloat(value: Float): Float =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

    /** Groups the digits by thousands: 12345 gives "12,345". */
    fun formatCoin(coin: Int): String = DecimalFormat("#,###").format(coin.toLong())
}

/** Rounds half up to the given number of decimals: roundTo(68.04f, 1) gives 68.0. */
fun roundTo(value: Float, digits: Int): Float =
    BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toFloat()
