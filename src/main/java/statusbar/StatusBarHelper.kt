package statusbar

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarHelper {
    /**
     * Light mode draws dark status-bar icons, for a light bar behind them; Android 6.0 and up only.
     */
    fun setLightMode(activity: Activity, isLightMode: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (isLightMode) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
