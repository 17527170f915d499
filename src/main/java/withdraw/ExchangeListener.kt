package withdraw

import androidx.lifecycle.viewModelScope
import app.coroutines.exchangeCashCoroutine
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * "Exchange now" in the cash page's confirmation: sends what the withdraw button checked. A
 * picked condition or normal award goes out as it is; with neither picked, the custom award goes
 * out with the typed amount. The accounts are the ones the button stored.
 */
class ExchangeListener(private val fragment: WithdrawCashFragment) : () -> Unit {
    override fun invoke() {
        val platform = fragment.paymentPlatform ?: return
        val account = fragment.primaryAccount ?: return
        val viewModel = fragment.withdrawViewModel
        val award = fragment.mConditionAdapter.selectedAward ?: fragment.mNormalAdapter.selectedAward
        if (award != null) {
            viewModel.exchangeCash(platform, award, account, fragment.secondaryAccount ?: "")
            return
        }
        val custom = fragment.loadCashInfo?.cashCustom ?: return
        val amount = fragment.amount ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.exchangeCashCoroutine(custom, platform, account, amount, fragment.secondaryAccount)
        }
    }
}
