package app.wallet

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ads2.ListenerDelegate
import app.coroutines.ExchangeListCoroutine
import app.observer.ChangeObserver
import com.velteZa.lucky.databinding.ActivityExchangeRecordBinding
import com.velteZa.lucky.databinding.LayoutExchangeRecordEmptyBinding
import com.velteZa.lucky.ui.adapter.ExchangeRecordAdapter
import com.velteZa.lucky.ui.dialog.ExchangeAwardDialog
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.velteZa.lucky.ui.base.BaseActivity
import com.velteZa.lucky.ui.viewmodel.ExchangeRecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The exchange records: cached ones first, then the server's. Pulling down reloads them, and
 * ChangeObserver kind 6 shows the list or, when it is empty, the empty view.
 */
class ExchangeRecordActivity : BaseActivity<ExchangeRecordViewModel, ActivityExchangeRecordBinding>() {

    /** Inflated the first time the list comes back empty, then reused. */
    var emptyBinding: LayoutExchangeRecordEmptyBinding? = null

    val mAdapter by lazy { ExchangeRecordAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.adapter = mAdapter
        // The adapter's "show" button of a granted gift card opens its award code.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            ExchangeAwardDialog(mAdapter.getItem(position) as ExchangeInfo).show(supportFragmentManager, "")
        }
        mViewBind.refreshLayout.setOnRefreshListener(ListenerDelegate(this))
        mViewBind.refreshLayout.isRefreshing = true
        refreshRecords()
    }

    override fun createObserver() {
        mViewModel.exchangeRecords.observe(this, ChangeObserver(this, 6))
    }

    fun refreshRecords() {
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            ExchangeListCoroutine(mViewModel).invokeSuspend()
        }
    }

    companion object
}
