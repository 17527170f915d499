package app.event

/**
 * Posted when the ids of exchanges in review change.
 */
class ReviewIdsChangedEvent
