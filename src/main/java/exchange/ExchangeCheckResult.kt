package exchange

/**
 * Result of the step-exchange check, posted to the step tab: whether steps can be exchanged now,
 * for how many coins, and the cooldown left in ms. The step tab records in lastShown which
 * exchange state it last logged.
 */
class ExchangeCheckResult(val exchangeable: Boolean, val coins: Int, val coolDown: Long) {
    var lastShown: String? = null
}
