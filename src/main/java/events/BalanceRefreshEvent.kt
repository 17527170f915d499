package events

/**
 * Asks the Me tab to refresh the exchange tip.
 */
class BalanceRefreshEvent
