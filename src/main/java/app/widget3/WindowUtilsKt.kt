/*
 * Window helpers. One sets the status bar colour, and the other converts a number from dp to
 * pixels.
 */
package app.widget3

import android.content.res.Resources
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity

fun setStatusBarColor(activity: FragmentActivity, @ColorInt color: Int) {
    val window: Window = activity.window
    // On Android, statusBarColor only takes effect when the window draws the system bar
    // backgrounds and the status bar is not translucent.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

/**
 * Uses the system display metrics, not an activity's. At density 2.0, 8.dpToPx() returns 16f.
 */
fun Number.dpToPx(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics)
}
