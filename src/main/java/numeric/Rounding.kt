package numeric

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to the given number of decimals: 50.04f.roundTo(1) gives 50.0f. */
fun Float.roundTo(decimals: Int): Float =
    BigDecimal(this.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
