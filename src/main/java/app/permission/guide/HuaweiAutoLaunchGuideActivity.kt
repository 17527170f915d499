/*
 * Shows the auto-start guide page for Huawei devices. Setup logs a show event, titles the toolbar,
 * colors the status bar and toolbar from the c1_1 resources and points the Lottie view at its
 * image assets. The OK button logs a click event, sends the user to the auto-start settings
 * through AutoStartNavigator and closes this guide.
 */
package app.permission.guide

import android.os.Bundle
import androidx.core.content.ContextCompat
import analytics.AppAnalytics
import app.loading.setDebouncedClickListener
import app.permission.AutoStartNavigator
import app.widget3.setStatusBarColor
import app.channel.ChannelFlags
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityAutoLauncherGuideHuaweiBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
class HuaweiAutoLaunchGuideActivity :
    ToolbarActivity<BaseViewModel, ActivityAutoLauncherGuideHuaweiBinding>() {
    override fun initView(bundle: Bundle?) {
        // The same "Auto Run" value tags both the show event and the click event, so the two can
        // be matched.
        val autoLaunchGuideSource = "Auto Run"
        AppAnalytics.instance.logEventWithPairs(
            "Permission_window_guidepage_Show", Pair("Mode", ChannelFlags.getRomName()), Pair(
                "Permission",
                autoLaunchGuideSource
            )
        )
        val title = getString(R.string.Allow_autostart_permission)
        setToolbarTitle(title)

        setStatusBarColor(this, 
            ContextCompat.getColor(
                this,
                (R.color.c1_1_end)
            )
        )
        setToolbarBackground(
            ContextCompat.getDrawable(
                this,
                (R.drawable.color_c1_1)
            )
        )
        // Clicks within 500 ms of each other are debounced. finish() runs right after
        // AutoStartNavigator.open, so the user comes back to the screen beneath this guide.
        mViewBind.okButton.setDebouncedClickListener(500L) {
            AppAnalytics.instance.logEventWithPairs(
                "Permission_window_guidepage_click",
                Pair("Mode", ChannelFlags.getRomName()),
                Pair("Permission", autoLaunchGuideSource)
            )
            AutoStartNavigator.open(this@HuaweiAutoLaunchGuideActivity)
            finish()
        }
        // Lottie loads the images the animation refers to from the "auto/huawei" folder in the
        // app's assets.
        mViewBind.lottieView.setImageAssetsFolder("auto/huawei")
    }

}
