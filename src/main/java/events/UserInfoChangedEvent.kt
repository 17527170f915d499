package events

/**
 * Posted when the user info changes.
 */
class UserInfoChangedEvent
