/*
 * Shows the medal levels for one achievement type, which is passed in the intent, in a
 * three-column grid. initView reads the caller code and the type, or finishes at once when no
 * caller code is given. initData sets the title, asks the view model to load that type, and logs a
 * show event. The view model's two LiveData streams are observed in createObserver, and an
 * AchieveUpdatedEvent reloads the same type. mType is lateinit and is set only in initView, so
 * initData and the event handler must run after it.
 */
package app.achieve2

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager

import app.achieve2.event.AchieveUpdatedEvent
import app.loading.setDebouncedClickListener
import app.observer.ActivityObserver
import app.observer.DispatchingLiveDataObserver
import app.window.WindowUtils

import analytics.AppAnalytics

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.velteZa.lucky.databinding.ActivityAchieveDetailCommonBinding
import com.velteZa.lucky.model.AchieveType
import com.velteZa.lucky.ui.adapter.AchieveDetailCommonMedalAdapter
import com.velteZa.lucky.ui.base.BaseActivity
import com.velteZa.lucky.ui.viewmodel.AchieveDetailCommonViewModel

import kotlinx.coroutines.Dispatchers

class AchieveDetailActivity : BaseActivity<AchieveDetailCommonViewModel, ActivityAchieveDetailCommonBinding>() {

    companion object {

    }
    /**
     * Caller code from "intent_key_from". 1, 2 and 3 map to the labels Gold, Report and Home. 0
     * means the extra was missing.
     */
    var from : Int = 0
    lateinit var mType: AchieveType
    val medalAdapter = AchieveDetailCommonMedalAdapter()

    override fun createObserver() {

        // The back button calls onBackPressed through the debounced listener with an interval of
        // 500.
        mViewBind.toolbarBackButton.setDebouncedClickListener(500) {
            this.onBackPressed()
        }

        mViewModel.curLevelInfo.observe(this, DispatchingLiveDataObserver(this, 6))
        mViewModel.levelInfoList.observe(this, ActivityObserver(this, 5))
        // Reload the achievements whenever an update event is posted
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            AchieveUpdatedEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: AchieveUpdatedEvent ->
            mViewModel.loadAchieveData(mType)
        }
    }

    override fun initData() {
        mViewBind.toolbarTitle.text = getString(mType.nameResId)
        mViewModel.loadAchieveData(mType)

        // This local shadows the field. Any code other than 2 or 3 becomes "Gold", so both 1 and 7
        // log "Gold".
        val from = if (this.from == 1) {
            "Gold"
        } else if (this.from == 2) {
            "Report"
        } else if (this.from == 3) {
            "Home"
        } else {
            "Gold"
        }
        var event : String? = null
        // Only four types have an event name. For any other type, event stays null and nothing is
        // logged. For example, TOTAL_DISTANCE with from 3 logs "SumDistance_Show" with from set to
        // "Home".
        when (mType) {
            AchieveType.DAY_STEP -> event = "DailyStep_Show"
            AchieveType.CONTINUOUS_DAY -> event = "ContinueDays_Show"
            AchieveType.ACTIVE_DAY -> event = "SumDay_Show"
            AchieveType.TOTAL_DISTANCE -> event = "SumDistance_Show"
            else -> {}
        }
        if (event != null) {
            AppAnalytics.instance.logEventWithValue(event, "from", from)
        }
    }

    override fun initView(bundle: Bundle?) {
        // A missing extra gives 0. finish() followed by return then skips reading the type and
        // setting up the list.
        from = intent.getIntExtra("intent_key_from", 0)
        if (from == 0) {
            finish()
            return
        }
        // The cast throws if the extra is absent or is not an AchieveType.
        mType = intent.getSerializableExtra("intent_type") as AchieveType
        WindowUtils.setTransparentStatus(window)
        // Three medals per row.
        mViewBind.achieveList.layoutManager = GridLayoutManager(this, 3)
        mViewBind.achieveList.adapter = medalAdapter
    }
}
