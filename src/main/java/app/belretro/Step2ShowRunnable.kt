/*
 * Shows guide step two over a target view, following the same order as step one. It hides the
 * other overlays, snapshots the target into a bitmap, and matches the step-two image size and
 * container margins to the target's size and window position. It then posts the bitmap, reveals
 * the overlay, wires the clicks, stores the progress and logs a show event numbered 2.
 */
package app.belretro

import androidx.core.view.drawToBitmap
import androidx.core.view.updateMarginsRelative
import app.guide.BelreTroLayout
import app.loading.setDebouncedClickListener
import app.permission.AppPrefs
import analytics.AppAnalytics
import com.google.gson.internal.g_2

class Step2ShowRunnable(
    view: android.view.View,
    val guideHost: BelreTroLayout,
    val target: android.view.View,
    val onComplete: () -> Unit,
) : Runnable {
    override fun run() {
        guideHost.step1ClView.visibility = android.view.View.GONE
        guideHost.step3ClView.visibility = android.view.View.GONE
        guideHost.step4ClView.visibility = android.view.View.GONE
        // The target must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val snapshot = android.graphics.Bitmap.createBitmap(
            target.width, target.height, android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(snapshot)

        val locationInWindow = intArrayOf(0, 0)
        target.getLocationInWindow(locationInWindow)
        canvas.drawBitmap(target.drawToBitmap(), 0f, 0f, null)

        guideHost.step2IvTargetView.layoutParams = (guideHost.step2IvTargetView.layoutParams as android.widget.FrameLayout.LayoutParams).apply {
            width = target.width
            height = target.height
        }
        guideHost.step2FlyTargetView.layoutParams = (guideHost.step2FlyTargetView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
            // Places the container at the target's window coordinates minus g_2.h(8f) on each
            // axis, so a target at (40, 500) with g_2.h(8f) = 24 gets start 16 and top 476.
            updateMarginsRelative(
                start = locationInWindow[0] - g_2.h(8f),
                top = locationInWindow[1] - g_2.h(8f),
            )
        }
        guideHost.step2IvTargetView.post(Step2BitmapRunnable(guideHost, snapshot))
        guideHost.step2ClView.visibility = android.view.View.VISIBLE
        guideHost.step2IvTargetView.setDebouncedClickListener(500L, Step2ClickHandler(guideHost, onComplete))
        // Unlike the target tap, which calls onComplete, the next button posts step 3.
        guideHost.btnGuidNext.setDebouncedClickListener(500L, Step2NextClickHandler(guideHost))
        // Stores 1 as the shown new-user guide step at the moment step two appears; step three
        // later stores 2.
        AppPrefs.setShowNewUserGuidStep(1)
        AppAnalytics.instance.logEventWithPairs("Sum_Home_NewUserGuid_Show",Pair("Number", "2"))
    }
}
