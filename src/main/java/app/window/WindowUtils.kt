package app.window

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Full-screen screens: the content is laid out under a transparent status bar (the screens then
 * push their top views down by the bar's height).
 */
object WindowUtils {
    @JvmStatic
    fun setTransparentStatus(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
