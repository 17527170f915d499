package event

/**
 * Posted when the user info changes; the step tab refreshes the user status.
 */
class UserInfoEvent
