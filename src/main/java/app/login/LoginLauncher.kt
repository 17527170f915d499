package app.login

/**
 * Starts the login flow for a caller, or reports success at once when the user is already logged
 * in.
 */
interface LoginLauncher {
    fun runOrLaunch()
}
