/*
 * Shows a top-anchored, full-size guide window that lets touches outside it pass through, and logs
 * a show event. initView wires three ways to dismiss it: the close button, a tap on the root view
 * and a 15-second timer. Each of them goes through fadeOutAndFinish, which logs the click event,
 * fades the content out and only then finishes. Because of this, a timeout is logged as a click
 * too.
 */
package app.permission.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import app.loading.setDebouncedClickListener
import app.ui.listeners.RunnableAdapter
import analytics.AppAnalytics
import app.channel.ChannelFlags
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import com.velteZa.lucky.databinding.ActivityBackgroundLauncherGuideBinding
import com.velteZa.lucky.ui.base.BaseActivity
class BackgroundLauncherGuideActivity :
    BaseActivity<BaseViewModel, ActivityBackgroundLauncherGuideBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun initView(bundle: Bundle?) {
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.TOP
        layoutParams.width = i_2.getDisplayWidth(this)
        layoutParams.height = i_2.getDisplayHeight(this)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P onward the window may draw into the display cutout along the short
            // screen edges. Older versions don't have this field.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Assigning the attributes back makes the window apply the gravity, size and cutout
        // changes made above.
        window.attributes = layoutParams
        // Touches outside the guide window go on to the windows behind it
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        AppAnalytics.instance.logEventWithPairs(
            "Permission_window_guidepage_Show", Pair("Mode", ChannelFlags.getRomName()), Pair(
                "Permission",
                "Back"
            )
        )

        mViewBind.closeButton.setDebouncedClickListener(500L) {
            fadeOutAndFinish()
        }

        // One second after setup, the root view runs a RunnableAdapter built from the binding and
        // the value 5.
        mViewBind.root.postDelayed(RunnableAdapter(mViewBind, 5), 1000)

        mViewBind.root.setDebouncedClickListener(500L) {
            fadeOutAndFinish()
        }

        // Dismiss the guide on its own after 15 seconds
        mViewBind.root.postDelayed({
            fadeOutAndFinish()
        }, 15000)
    }

    fun fadeOutAndFinish() {
        // finish() only runs at the end of the fade. So a dismissal that arrives after it has run
        // returns here without logging again or starting a new animation, for example the
        // 15-second timer after a tap.
        if (isFinishing || isDestroyed) return
        AppAnalytics.instance.logEventWithPairs(
            "Permission_window_guidepage_click",
            Pair("Mode", ChannelFlags.getRomName()),
            Pair("Permission", "Back")
        )
        val animator: ViewPropertyAnimator =
            mViewBind.contentLayout.animate()
        // The activity waits for onAnimationEnd, so the content is fully transparent before it
        // closes. The fade uses the animator's default duration.
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                finish()
            }
        }).alpha(0.0f).start()
    }

}
