package app.permission

import android.os.Build
import android.os.DeadSystemException
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV

/**
 * This handler swallows a small set of crash types and passes all others on.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * This must be assigned before any exception reaches the else branch. Otherwise reading it
     * throws UninitializedPropertyAccessException inside the handler.
     */
    lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler

    /**
     * Swallows DeadSystemException and exceptions whose message mentions
     * "DeadSystemException", "InputMethodManager" or "Unable to create service":
     * they are logged and flagged in MMKV instead of crashing the app.
     * All other exceptions go to the default handler.
     */
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        val sdk = Build.VERSION.SDK_INT
        // Check if this is a DeadSystemException exception
        val err = e?.message
        // DeadSystemException exists only from API 24. The && stops the type check from running on
        // older versions.
        var deadException = sdk >= 24 && e is DeadSystemException
        if (!deadException) {
            // The message check also catches wrappers whose message names DeadSystemException.
            // Matching is case-sensitive, and a null message never matches.
            deadException = err?.contains("DeadSystemException") == true
        }

        val customException = err?.contains("InputMethodManager") == true
                || err?.contains("Unable to create service") == true

        // A swallowed exception still ends the thread that threw it. Only the default handler is
        // skipped.
        if (deadException || customException) {
            // Log the exception and flag it instead of crashing

            c_2.q("handleException ${e?.message}")

            try {
                // The flag is only set to true here and never cleared in this class.
                MMKV.defaultMMKV().encode("server_error_key", true)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else {
            mDefaultHandler.uncaughtException(t, e)
        }
    }

    companion object {

        /**
         * Shared CrashHandler instance, set elsewhere.
         */
        @JvmField
        var instance: CrashHandler? = null
    }
}
