package event

/**
 * Asks the step tab to refresh its exchange count.
 */
class HomeRefreshEvent
