package events

/**
 * Posted when the invite code is set.
 */
class InviteCodeChangedEvent
