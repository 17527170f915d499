package event

/**
 * Posted when the new-user guide dialog closes.
 */
class NewUserGuideEvent
