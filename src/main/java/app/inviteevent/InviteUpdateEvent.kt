package app.inviteevent

/**
 * Posted when the invite data changes.
 */
class InviteUpdateEvent
