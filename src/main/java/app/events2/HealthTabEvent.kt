package app.events2

/**
 * Tells the health tab what to show when it opens.
 */
class HealthTabEvent(val type: Int)
