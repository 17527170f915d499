package app.format

import java.math.BigDecimal
import java.math.RoundingMode

/** A money value rounded half-up to two decimals without trailing zeros, e.g. 0.125 -> "0.13". */
fun Float.roundValue(): String =
    if (isNaN() || isInfinite()) toString()
    else BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
