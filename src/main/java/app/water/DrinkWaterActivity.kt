/*
 * Runs a one-shot drink-water screen. On open it logs a show event, sets the status bar from the
 * dark-mode preference, calls the view model's drinkWater and posts an EarningEvent for the
 * HEALTHY tab with value 1. The drink animation then plays once, and its end listener swaps in the
 * completion layout and fades in the OK button, whose click logs an event and closes the screen.
 */
package app.water

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import analytics.AppAnalytics
import app.actions.MainActivity
import app.loading.setDebouncedClickListener
import app.permission.AppPrefs
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.velteZa.lucky.databinding.ActivityDrinkWaterBinding
import com.velteZa.lucky.ui.base.BaseActivity
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import events.EarningEvent

//驱动喝水
class DrinkWaterActivity : BaseActivity<HealthyModel, ActivityDrinkWaterBinding>() {
    override fun initView(b: Bundle?) {
        setTransparentStatusBar(false, mViewBind.clTop)
        AppAnalytics.logEvent2("Health_Drinkingwaterdynamicpage_Show", false)
        // The later call, keyed on AppPrefs.darkModeEnabled, sets the final status bar state and
        // overrides the one above.
        setTransparentStatusBar(!AppPrefs.darkModeEnabled, mViewBind.clTop)
        mViewModel.drinkWater(null)
        // Post on the app-wide event bus, keyed by the event's class name
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
            EarningEvent::class.java.name,
            EarningEvent(MainActivity.MainTab.HEALTHY, 1)
        )

        mViewBind.apply {
            // The listener is attached before ivDrink starts playing below, so the end callback is
            // in place for that single run.
            ivDrink.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    ivDrink.visibility = View.GONE
                    llComplete.visibility = View.VISIBLE
                    ivPlugconfetti.playAnimation()//playAnimation
                    ivGold.playAnimation()
                    // Alpha is zeroed before the button is made visible, so it fades from
                    // transparent to opaque over 2000 ms instead of flashing in at full opacity.
                    tvOk.alpha = 0f
                    tvOk.visibility = View.VISIBLE
                    tvOk.animate()
                        .setDuration(2000)
                        .alpha(1f)


                }
            })
            ivDrink.playAnimation()
            // The click handler is given a 500 ms debounce window before it logs the completion
            // click and finishes the activity.
            tvOk.setDebouncedClickListener(500L) {
                AppAnalytics.logEvent2("Health_drinkwaterdynamicpage_complete_click", false)
                finish()
            }

        }
    }


}
