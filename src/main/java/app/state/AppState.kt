package app.state

/**
 * Process-wide app state. isUserInit turns true the first time the app comes to the foreground;
 * until then no reward prompt pops on going to the background.
 */
object AppState {
    @JvmField
    var isUserInit = false
}
