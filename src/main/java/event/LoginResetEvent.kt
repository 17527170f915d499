package event

/**
 * Posted when the login is reset.
 */
class LoginResetEvent
