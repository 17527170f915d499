package event

/**
 * Posted when the user changes.
 */
class UserChangedEvent
