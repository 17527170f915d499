/*
 * Shows the total-step achievement levels, with the type fixed to TOTAL_STEP, in a vertical list.
 * It uses the same detail view model and layout as the per-type detail screen. initView checks the
 * caller code from the intent, and initData loads the data and logs "AchieveLevel_Show" with a
 * caller label. An AchieveUpdatedEvent on the application bus triggers a reload.
 */
package app.achieve2

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import app.achieve2.event.AchieveUpdatedEvent
import app.loading.setDebouncedClickListener
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.window.WindowUtils

import analytics.AppAnalytics

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.velteZa.lucky.databinding.ActivityAchieveDetailCommonBinding
import com.velteZa.lucky.model.AchieveType
import com.velteZa.lucky.ui.adapter.AchieveTotalStepMedalAdapter
import com.velteZa.lucky.ui.base.BaseActivity
import com.velteZa.lucky.ui.viewmodel.AchieveDetailCommonViewModel

import kotlinx.coroutines.Dispatchers

class AchieveTotalStepActivity : BaseActivity<AchieveDetailCommonViewModel, ActivityAchieveDetailCommonBinding>() {

    companion object {

    }
    var from : Int = 0
    /**
     * The type is fixed here, so unlike the detail screen no type is read from the intent and
     * nothing is lateinit.
     */
    val type = AchieveType.TOTAL_STEP
    val medalAdapter = AchieveTotalStepMedalAdapter()

    override fun createObserver() {

        mViewBind.toolbarBackButton.setDebouncedClickListener(500) {
            this.onBackPressed()
        }

        mViewModel.curLevelInfo.observe(this, ObserverDispatcher(this, 8))
        mViewModel.levelInfoList.observe(this, SwitchObserver(this, 6))
        // Reload the achievements whenever an update event is posted
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            AchieveUpdatedEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: AchieveUpdatedEvent ->
            mViewModel.loadAchieveData(type)
        }
    }

    override fun initData() {
        mViewBind.toolbarTitle.text = getString(type.nameResId)
        mViewModel.loadAchieveData(type)

        // Same mapping as the detail screen: 2 gives "Report", 3 gives "Home", and any other value
        // gives "Gold".
        val from = if (this.from == 1) {
            "Gold"
        } else if (this.from == 2) {
            "Report"
        } else if (this.from == 3) {
            "Home"
        } else {
            "Gold"
        }
        // Logged on every initData, whatever the caller.
        AppAnalytics.instance.logEventWithValue("AchieveLevel_Show", "from", from)
    }

    override fun initView(bundle: Bundle?) {
        // A missing "intent_key_from" gives 0, which closes the screen before the list is set up.
        from = intent.getIntExtra("intent_key_from", 0)
        if (from == 0) {
            finish()
            return
        }
        WindowUtils.setTransparentStatus(window)
        // One level per row, unlike the three-column grid on the detail screen.
        mViewBind.achieveList.layoutManager = LinearLayoutManager(this)
        mViewBind.achieveList.adapter = medalAdapter
    }
}
