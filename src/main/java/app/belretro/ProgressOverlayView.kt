package app.belretro

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Full-screen overlay that a screen shows over its body while it has no data to show: a
 * centred progress spinner that takes the touches meant for the hidden body.
 */
class ProgressOverlayView(context: Context) : FrameLayout(context) {
    init {
        isClickable = true
        addView(ProgressBar(context), LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
    }
}
