package app.event

/**
 * Asks the coin views to refresh.
 */
class CoinsRefreshEvent
