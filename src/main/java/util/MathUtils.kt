package util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Number helpers for the achievement tips.
 */
object MathUtils {
    /** Rounds half up to the given number of decimals: round(2.45f, 1) gives 2.5. */
    fun round(value: Float, scale: Int): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()
}
