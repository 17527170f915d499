package app.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/** A coin count with thousands separators, e.g. 12345 -> "12,345". */
fun Int.formatCoins(): String = formatNumber(this)

/** A whole number with thousands separators, e.g. 1000 -> "1,000". */
fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance(Locale.US).format(value)

/** A money value rounded half-up to two decimals without trailing zeros, e.g. 0.125 -> "0.13". */
fun Float.roundValue(): String =
    if (isNaN() || isInfinite()) toString()
    else BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
