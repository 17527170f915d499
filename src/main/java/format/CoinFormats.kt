package format

import java.util.Locale

/**
 * Coin counts shown with grouped thousands, e.g. 12500 as "12,500".
 */
fun Int.formatCoins(): String = String.format(Locale.US, "%,d", this)
