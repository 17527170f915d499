// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's holder of the application context.
package session

import android.content.Context

class ContextHolder {
    var context: Context? = null

    companion object {
        @JvmField
        val shared = ContextHolder()
    }
}
