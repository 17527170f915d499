package app.stats

import android.app.Application
import gamehost.GameHost

/**
 * Where the mini-game screens reach the app: the Application and the GameHost (GameBridge) that
 * serves them. The Application sets both at start.
 */
class AppStats private constructor() {
    lateinit var application: Application

    lateinit var host: GameHost

    companion object {
        @JvmField
        val instance = AppStats()
    }
}
