/*
 * Prepares and reveals guide step one over a target view. It hides the other step overlays, copies
 * the target's pixels into a bitmap, and sizes and places the step-one image and its container
 * over the target. It posts the bitmap through Step1BitmapRunnable, shows the overlay, wires the
 * clicks and logs a show event numbered 1.
 */
package app.belretro

import androidx.core.view.drawToBitmap
import androidx.core.view.updateMarginsRelative
import app.guide.BelreTroLayout
import app.loading.setDebouncedClickListener
import analytics.AppAnalytics
import com.google.gson.internal.g_2

class Step1ShowRunnable(
    view: android.view.View,
    val guideHost: BelreTroLayout,
    val target: android.view.View,
    val onComplete: () -> Unit,
) : Runnable {
    override fun run() {
        guideHost.step2ClView.visibility = android.view.View.GONE
        guideHost.step3ClView.visibility = android.view.View.GONE
        guideHost.step4ClView.visibility = android.view.View.GONE
        // Throws if the target has not been measured yet, because createBitmap rejects a zero
        // width or height.
        val snapshot = android.graphics.Bitmap.createBitmap(
            target.width, target.height, android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(snapshot)

        val locationInWindow = intArrayOf(0, 0)
        target.getLocationInWindow(locationInWindow)
        canvas.drawBitmap(target.drawToBitmap(), 0f, 0f, null)

        guideHost.step1IvTargetView.layoutParams = (guideHost.step1IvTargetView.layoutParams as android.widget.FrameLayout.LayoutParams).apply {
            width = target.width
            height = target.height
        }
        guideHost.step1FlyTargetView.layoutParams = (guideHost.step1FlyTargetView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).apply {
            // Each margin is the target's window position minus g_2.h(8f); for example, a target
            // at (100, 300) with g_2.h(8f) = 24 gives start 76 and top 276.
            updateMarginsRelative(
                start = locationInWindow[0] - g_2.h(8f),
                top = locationInWindow[1] - g_2.h(8f),
            )
        }
        guideHost.step1IvTargetView.post(Step1BitmapRunnable(guideHost, snapshot))
        guideHost.step1ClView.visibility = android.view.View.VISIBLE
        // A tap on the target hands control back through onComplete, while the next button
        // advances to step 2; both use a 500 ms debounce interval.
        guideHost.step1IvTargetView.setDebouncedClickListener(500L, Step1ClickHandler(guideHost, onComplete))
        guideHost.btnGuidNext.setDebouncedClickListener(500L, Step1NextClickHandler(guideHost))
        AppAnalytics.instance.logEventWithPairs("Sum_Home_NewUserGuid_Show",Pair("Number", "1"))
    }
}
