/*
 * Shows step 4 of the new-user guide. It hides steps 1–3 and copies the target view into a bitmap
 * of the same size. It sizes the step-4 image to match and shifts its highlight frame from the
 * target's window position. Then it wires the two click handlers, stores step 3 in preferences and
 * logs the show event. targetView must already be laid out, because its width and height size both
 * the bitmap and the image.
 */
package app.belretro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import analytics.AppAnalytics
import app.guide.BelreTroLayout
import app.permission.AppPrefs
import app.loading.setDebouncedClickListener

/**
 * 新手引导第 4 步：隐藏前三步，截取目标视图并在其窗口位置高亮显示，再绑定点击事件。
 */
class StepFourReveal(
    view: View,
    private val host: BelreTroLayout,
    private val targetView: View,
    private val onFinished: () -> Unit
) : Runnable {
    override fun run() {
        host.step1ClView.visibility = View.GONE
        host.step2ClView.visibility = View.GONE
        host.step3ClView.visibility = View.GONE
        // Bitmap.createBitmap throws if the width or height is zero, so a target that has not been
        // measured fails here.
        val targetBitmap =
            Bitmap.createBitmap(
                targetView.width,
                targetView.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(targetBitmap)

        val location = IntArray(2)
        // After this call, location holds the x and then the y of the target's top-left corner
        // within its window.
        targetView.getLocationInWindow(location)

        // drawToBitmap renders the view into a separate bitmap, and that bitmap is copied onto
        // targetBitmap at its origin.
        canvas.drawBitmap(targetView.drawToBitmap(), 0f, 0f, null)

        host.step4IvTargetView
            .updateLayoutParams<FrameLayout.LayoutParams> {
                width = targetView.width
                height = targetView.height
            }
        // 高亮框相对目标视图向左上各偏移 16
        host.step4FlyTargetView
            .updateLayoutParams<ConstraintLayout.LayoutParams> {
                // For a target at (100, 300), start becomes 100 minus h(16f) and top becomes 300
                // minus h(16f). In right-to-left layouts, start maps to the right margin.
                updateMarginsRelative(
                    start = location[0] - com.google.gson.internal.g_2.h(16f),
                    top = location[1] - com.google.gson.internal.g_2.h(16f)
                )
            }

        // The bitmap is set on a later turn of the view's message queue, not during this call.
        host.step4IvTargetView.post(BitmapSetter(host, targetBitmap))

        host.step4ClView.visibility = View.VISIBLE

        // Both handlers use a 500 ms debounce. Tapping the image hides step 4 and runs onFinished,
        // while the next button hides step 4 and posts step 5.
        host.step4IvTargetView.setDebouncedClickListener(
            500L,
            HideAndInvokeListener(host, onFinished)
        )
        host.btnGuidNext.setDebouncedClickListener(
            500L,
            app.belretro.NextStepClickListener(host)
        )

        AppPrefs.setShowNewUserGuidStep(3)

        // The analytics event records this display as number 4.
        AppAnalytics.instance.logEventWithPairs(
            "Sum_Home_NewUserGuid_Show",
            Pair("Number", "4")
        )
    }
}
