package mivivan

import androidx.core.content.ContextCompat
import app.actions.MainActivity
import app.actions.MainActivity.MainTab
import events.TabSelectEvent
import app.permission.AppPrefs
import app.widget3.setStatusBarColor
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityMainBinding

// Posts the selected main tab and adapts the status bar to it.
internal class ColorUpdateAction(
        private val levels: Array<MainTab>
        , private val activity: MainActivity
        , private val binding: ActivityMainBinding
) : (Int) -> Unit {
    override fun invoke(position:Int){
        // position must be a valid index into levels, else ArrayIndexOutOfBoundsException.
        val tab = levels[position]
        val event = TabSelectEvent(tab)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(TabSelectEvent::class.java.name, event)
        // Earning and healthy tabs always get a non-transparent bar with c5; other tabs depend on
        // darkModeEnabled.
        val color = if (tab == MainTab.EARNING || tab == MainTab.HEALTHY) {
            activity.setTransparentStatusBar(false, binding.rootView)
            ContextCompat.getColor(activity, R.color.c5)
        } else activity.run{
            setTransparentStatusBar(!AppPrefs.darkModeEnabled, binding.rootView)
            ContextCompat.getColor(activity, R.color.c1_1_end)
        }
        setStatusBarColor(activity, color)
    }
}
