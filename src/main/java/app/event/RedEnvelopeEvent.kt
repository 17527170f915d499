package app.event

/**
 * Posted when a red envelope is claimed.
 */
class RedEnvelopeEvent
