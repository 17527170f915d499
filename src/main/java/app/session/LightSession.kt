package app.session

/**
 * One session per process: the app lights up when the process starts, so each cold launch is a
 * new session.
 */
object LightSession {
    private val startedAt = System.currentTimeMillis()

    @JvmStatic
    fun currentSession(): Long = startedAt
}
