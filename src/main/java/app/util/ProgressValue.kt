package app.util

import kotlin.math.roundToInt

/** A 0..100 percentage as the whole-number value of a ProgressBar: 37.5 gives 38. */
fun Float.toProgressValue(): Int = roundToInt()
