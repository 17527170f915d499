/*
 * Shows guide step three over a target view together with caller-supplied tip text. Like the
 * earlier steps, it hides the other overlays, snapshots the target, and sizes and positions the
 * step-three image and container from the target's dimensions and window location. It then sets
 * the tip, posts the bitmap, reveals the overlay, binds the target and next-button clicks, saves
 * progress as 2 and logs a show event numbered 3.
 */
package app.belretro

import androidx.core.view.drawToBitmap
import androidx.core.view.updateMarginsRelative
import app.guide.BelreTroLayout
import app.loading.setDebouncedClickListener
import app.permission.AppPrefs
import analytics.AppAnalytics
import com.google.gson.internal.g_2

class Step3ShowRunnable(
    view: android.view.View,
    val guideHost: BelreTroLayout,
    val target: android.view.View,
    val tipText: String,
    val onComplete: () -> Unit,
) : Runnable {
    override fun run() {
        guideHost.step1ClView.visibility = android.view.View.GONE
        guideHost.step2ClView.visibility = android.view.View.GONE
        guideHost.step4ClView.visibility = android.view.View.GONE
        // The bitmap takes the target's current size, so an unmeasured target with zero width or
        // height makes this call throw.
        val snapshot = android.graphics.Bitmap.createBitmap(
            target.width, target.height, android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(snapshot)

        val locationInWindow = intArrayOf(0, 0)
        target.getLocationInWindow(locationInWindow)
        canvas.drawBitmap(target.drawToBitmap(), 0f, 0f, null)

        guideHost.step3IvTargetView.layoutParams = (guideHost.step3IvTargetView.layoutParams as android.widget.FrameLayout.LayoutParams).apply {
            width = target.width
            height = target.height
        }
        guideHost.step3FlyTargetView.layoutParams = (guideHost.step3FlyTargetView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
            // The margins are the window position minus g_2.h(8f); for example, a target at (200,
            // 120) with g_2.h(8f) = 24 yields start 176 and top 96.
            updateMarginsRelative(
                start = locationInWindow[0] - g_2.h(8f),
                top = locationInWindow[1] - g_2.h(8f),
            )
        }
        // Only step three carries text from the caller, and it is placed in the tip view before
        // the overlay is made visible.
        guideHost.step3TvTip.text = tipText
        guideHost.step3IvTargetView.post(Step3BitmapRunnable(guideHost, snapshot))
        guideHost.step3ClView.visibility = android.view.View.VISIBLE
        guideHost.step3IvTargetView.setDebouncedClickListener(500L, Step3ClickHandler(guideHost, onComplete))
        // The next button posts step 4, while a tap on the target runs onComplete instead.
        guideHost.btnGuidNext.setDebouncedClickListener(500L, Step3NextClickHandler(guideHost))
        AppPrefs.setShowNewUserGuidStep(2)
        AppAnalytics.instance.logEventWithPairs("Sum_Home_NewUserGuid_Show",Pair("Number", "3"))
    }
}
