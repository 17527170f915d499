package coin

/**
 * Carries the new coin balance to the step tab.
 */
class CoinChangedEvent(val coin: Int)
