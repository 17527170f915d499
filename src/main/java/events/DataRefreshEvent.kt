package events

/**
 * Asks the report tab to reload.
 */
class DataRefreshEvent
