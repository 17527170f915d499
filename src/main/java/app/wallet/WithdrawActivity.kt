package app.wallet

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.belretro.ProgressOverlayView
import app.coroutines.loadWithdrawDataCoroutine
import app.observer.ObserverDispatcher
import app.ui.listeners.LiveDataObserver
import app.widget3.setStatusBarColor
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityWithdrawBinding
import com.velteZa.lucky.ui.adapter.WithdrawTabAdapter
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel
import events.CoinUpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 提现: the coin balance, one tab per cash platform plus Amazon, and a page per tab kind.
 * WithdrawLauncher opens it with the tab to select; ObserverDispatcher (kind 7) builds the tabs
 * and pages from the loaded withdraw data, and LiveDataObserver (kind 3) shows the balance, which
 * is read again on each CoinUpdateEvent.
 */
class WithdrawActivity : ToolbarActivity<WithdrawViewModel, ActivityWithdrawBinding>() {

    /** Set by the first emission that carries withdraw data; later emissions are ignored. */
    @JvmField
    var pendingLoad = false

    /** The loading overlay shown while no withdraw data has arrived. */
    @JvmField
    var loadingOverlay: ProgressOverlayView? = null

    lateinit var mAdapter: WithdrawTabAdapter

    /** Index of the tab selected first, from "intent_key_default_selected_tab_index". */
    @JvmField
    var selectedTabIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.Withdraw))
        selectedTabIndex = intent.getIntExtra(EXTRA_DEFAULT_SELECTED_TAB_INDEX, 0)
    }

    override fun createObserver() {
        mViewModel.mainInfo.observe(this, ObserverDispatcher(this, 7))
        mViewModel.coinInfo.observe(this, LiveDataObserver(this, 3))
        // An exchange (or any other change of the balance) posts the server's balance.
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, CoinUpdateEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: CoinUpdateEvent ->
            mViewModel.loadCoinInfo()
        }
    }

    override fun initData() {
        mViewModel.loadCoinInfo()
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            mViewModel.loadWithdrawDataCoroutine()
        }
    }

    companion object {
        const val EXTRA_DEFAULT_SELECTED_TAB_INDEX = "intent_key_default_selected_tab_index"
    }
}
