package account

import com.blankj.utilcode.util.Utils
import com.velteZa.lucky.db.SQLDatabase

/**
 * Drops what the previous user left on the device when another account takes over
 * (i_2.updateAuthResp): the app's cached files and the rows of that user's database.
 */
object UserDataCleaner {

    @JvmStatic
    fun clearCache() {
        Utils.getApp().cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Runs before the new user is loaded, so the database open is still the previous user's.
     * Room refuses this on the main thread; updateAuthResp's callers run off it.
     */
    @JvmStatic
    fun clearTables() {
        SQLDatabase.getDatabase().clearAllTables()
    }
}
