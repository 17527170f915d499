/*
 * Callback told which activity moved the app into or out of the foreground.
 */
package app.activity

import android.app.Activity

interface ActivityCallback {
    fun onForegroundChanged(activity: Activity, isForeground: Boolean)
}
