package app.events2

/**
 * Asks the health tab to reload the water data.
 */
class WaterRefreshEvent
