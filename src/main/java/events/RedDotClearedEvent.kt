package events

/**
 * Posted when a red dot of the Me tab is cleared.
 */
class RedDotClearedEvent
