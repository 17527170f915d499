package app.event

/**
 * Posted when the set of exchanges in review changes.
 */
class ExchangeInReviewChangedEvent
