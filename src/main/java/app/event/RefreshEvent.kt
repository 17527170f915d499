package app.event

/**
 * Asks the exchange list to refresh.
 */
class RefreshEvent
