package app.event

/**
 * Posted when the sign-in state changes.
 */
class SignInEvent
