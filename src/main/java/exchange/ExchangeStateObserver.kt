/*
 * Turns each CoinExchangeState posted by the withdraw view model into UI on the Amazon fragment: a
 * dialog, a loading overlay or a toast. An exchange runs from the enough-coins dialog's button,
 * which calls viewModel.exchange with the selected award, through SubmittingState's loading to a
 * success or failure toast that first closes that loading.
 */
package exchange

import androidx.lifecycle.Observer
import app.loading.dismissFragmentLoading
import app.loading.showFragmentLoading
import app.window.fragmentDpToPx
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.WithdrawCommonDialog
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawAmazonFragment
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel.CoinExchangeState

/**
 * Shows the Amazon page's exchange states, as the cash page's observer shows its own: too few
 * coins (whose button closes the screen, back to earning), a confirmation that exchanges the
 * selected award, loading while it is sent, and the result. [kind] 1 is the Amazon page, the only
 * user.
 */
class ExchangeStateObserver(
    private val fragment: WithdrawAmazonFragment,
    @Suppress("unused") private val kind: Int
) : Observer<CoinExchangeState> {

    /**
     * Reads the fragment's strings, adapters, view model and parentFragmentManager at each change,
     * so states have to arrive while the fragment is attached to its host.
     */
    override fun onChanged(state: CoinExchangeState?) {
        // In the enough-coins branch the condition award wins over the normal award, the same
        // order the withdraw button uses; with neither selected the dialog's button does nothing.
        when (state) {
            is CoinExchangeState.InsufficientCoinsState -> WithdrawCommonDialog(
                fragment.getString(R.string.Earning_Withdraw_NotEnough),
                R.drawable.svg_icon_coin2,
                fragment.fragmentDpToPx(86),
                fragment.fragmentDpToPx(86),
                fragment.getString(R.string.Earning_Withdraw_NotEnough_Instructions),
                fragment.getString(R.string.Earning_Withdraw_GetCoins)
            ) { fragment.activity?.finish() }.showDialog(fragment.parentFragmentManager)

            is CoinExchangeState.EnoughCoinsState -> WithdrawCommonDialog(
                fragment.getString(R.string.Earning_Withdraw_ImmediatelyChange_ExchangeTips),
                R.drawable.svg_icon_wallet,
                fragment.fragmentDpToPx(60),
                fragment.fragmentDpToPx(60),
                fragment.getString(
                    R.string.Earning_Withdraw_ImmediatelyChange_ExchangeTips_Instructions,
                    state.needCoin.toString(),
                    state.remainingCoins.toString()
                ),
                fragment.getString(R.string.Earning_Withdraw_ImmediatelyChange)
            ) {
                (fragment.mConditionAdapter.selectedAward ?: fragment.mNormalAdapter.selectedAward)
                    ?.let { fragment.viewModel.exchange(it) }
            }.showDialog(fragment.parentFragmentManager)

            is CoinExchangeState.SubmittingState -> fragment.showFragmentLoading("", 2000L)

            is CoinExchangeState.SuccessState -> {
                // Closes the loading opened for SubmittingState before the toast is shown.
                fragment.dismissFragmentLoading()
                ToastUtils.showShort(fragment.getString(R.string.Earning_Success))
            }

            is CoinExchangeState.FailureState -> {
                // A failed exchange closes that loading the same way.
                fragment.dismissFragmentLoading()
                ToastUtils.showShort(fragment.getString(R.string.Earning_Failed))
            }

            // A null value shows nothing.
            null -> Unit
        }
    }
}
