package events

/**
 * Carries the user's coin balance after it changes.
 */
class CoinUpdateEvent(val coin: Int)
