/*
 * Shows a full-screen auto-run permission guide with an animation from the auto/xiaomi asset
 * folder, logging a show event tagged with ChannelFlags.getRomName(). The OK text, a tap on the
 * root, or a 15-second timer all call dismissGuide, which logs a click event, fades the content
 * out and finishes the activity once the fade ends.
 */
package app.permission.guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import analytics.AppAnalytics
import app.channel.ChannelFlags
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityAutoLauncherGuideXiaomiBinding
import com.velteZa.lucky.ui.base.BaseActivity
import app.loading.setDebouncedClickListener

class AutoLaunchGuideActivity : BaseActivity<BaseViewModel, ActivityAutoLauncherGuideXiaomiBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        window.apply {
            val lp = attributes
            lp.gravity = Gravity.TOP
            // Pixel sizes from display metrics go into lp first; setLayout then asks the window
            // for MATCH_PARENT both ways.
            lp.width = i_2.getDisplayMetrics().widthPixels
            lp.height = i_2.getDisplayMetrics().heightPixels
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            attributes = lp
            // Touches outside this window go to the windows behind it
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }

        AppAnalytics.logEventWithPairs("Permission_window_guidepage_Show", "Mode" to ChannelFlags.getRomName(), "Permission" to "Auto Run")

        mViewBind.apply {
            titleText.text = getString(R.string.set_it_to_on, getString(R.string.step_app_name))
            // 点击 知道了
            okText.setDebouncedClickListener(500L) { dismissGuide() }
            lottieView.imageAssetsFolder = "auto/xiaomi"
            root.setDebouncedClickListener(500L) { dismissGuide() }
            // This timer is not cancelled when a tap dismisses the guide first, so dismissGuide
            // must tolerate a late call.
            root.postDelayed({ dismissGuide() }, 15000)
        }
    }


    fun dismissGuide() {
        // Returns without logging or animating once the activity is finishing or destroyed, e.g.
        // when the timer fires after an earlier dismissal has finished it.
        if (isFinishing || isDestroyed) return
        AppAnalytics.logEventWithPairs("Permission_window_guidepage_click", "Mode" to ChannelFlags.getRomName(), "Permission" to "Auto Run")
        // finish runs from onAnimationEnd, so the activity closes only after alpha reaches 0.
        mViewBind.contentLayout.animate().setListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                finish()
            }
        }).alpha(0f).start()
    }
}
