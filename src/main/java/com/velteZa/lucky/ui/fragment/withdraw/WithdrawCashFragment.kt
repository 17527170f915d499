/*
 * Collects a withdrawal request and hands its coin cost to the activity-shared WithdrawViewModel.
 * initView builds two award grids whose click callbacks clear each other's selection, so at most
 * one award is chosen across both. createObserver adds a watcher on the custom-amount field that
 * clears both selections, and a debounced button handler. The handler validates the accounts for
 * the current payment platform, then takes the amount from the custom field, the condition grid or
 * the normal grid, saves the inputs to fields and calls checkCash. Both adapters are lateinit, so
 * initView must run before any text change or click reaches them.
 */
package com.velteZa.lucky.ui.fragment.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.landator.network.center.entity.model.exchange.PaymentPlatform
import com.landator.network.center.entity.model.exchange.WithdrawCashPlatform
import com.landator.network.center.entity.model.exchange.WithdrawLoadCashInfo
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.FragmentWithdrawCashBinding
import com.velteZa.lucky.ui.adapter.WithdrawCashConditionAdapter
import com.velteZa.lucky.ui.adapter.WithdrawCashNormalAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel
import app.loading.setDebouncedClickListener
import app.observer.DispatchingLiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import invite.InviteFriendsActivity

class WithdrawCashFragment : BaseFragment<BaseViewModel, FragmentWithdrawCashBinding>() {
    /**
     * Scoped to the host activity, so the cash, tab and exchange-state results observed below are
     * shared with that activity's other fragments.
     */
    val withdrawViewModel: WithdrawViewModel by activityViewModels()
    lateinit var mConditionAdapter: WithdrawCashConditionAdapter
    lateinit var mNormalAdapter: WithdrawCashNormalAdapter
    /**
     * Read only by the click handler: while loadCashInfo is null a click does nothing beyond
     * hiding the amount error.
     */
    @JvmField
    var loadCashInfo: WithdrawLoadCashInfo? = null
    @JvmField
    var paymentPlatform: PaymentPlatform? = null
    /**
     * These keep the last validated input after checkCash is called; amount is written only on the
     * custom-amount path.
     */
    var primaryAccount: String? = null
    var secondaryAccount: String? = null
    var amount: Int? = null
    override fun createObserver() {
        binding?.etCustomValue?.addTextChangedListener(object : TextWatcher {
            // Typing a custom amount deselects any award in both grids, so the custom value takes
            // over. A trailing ".00" is stripped, e.g. "15.00" becomes 15.0f, then 15, then "15",
            // with the cursor moved to the end. The watcher is removed around setText so the
            // rewrite does not call this method again.
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                if (s.trim().isNotEmpty()) {
                    binding?.etCustomValue?.removeTextChangedListener(this)
                    if (s.endsWith(".00")) {
                        binding?.etCustomValue?.setText(s.toFloat().toInt().toString())
                        binding?.etCustomValue?.setSelection(binding?.etCustomValue?.text?.length ?: 0)
                    }
                    binding?.etCustomValue?.addTextChangedListener(this)
                }
                mConditionAdapter.selectedAward = null
                mConditionAdapter.notifyDataSetChanged()
                mNormalAdapter.selectedAward = null
                mNormalAdapter.notifyDataSetChanged()
                binding?.tvAmountError?.visibility = View.GONE
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding?.btnWithdraw?.setDebouncedClickListener(500L) {
            binding?.tvAmountError?.visibility = View.GONE
            loadCashInfo?.let { cash ->
                val primaryAccount = binding?.etAccount?.text?.trim().toString()
                if (primaryAccount.isEmpty()) {
                    ToastUtils.showShort(R.string.Earning_Count)
                    return@setDebouncedClickListener
                }
                paymentPlatform?.let {
                    // Each platform type has its own account rule. For example, GCash
                    // "09171234567" starts with "09" and has 11 characters, so it passes; DANA
                    // needs "08" and 9 to 14 characters; PagBank needs an "@" and more than 3
                    // characters. Any other type passes.
                    val flag = when (it.type) {
                        WithdrawCashPlatform.ID_DANA.id -> {
                            primaryAccount.startsWith("08") && i_2.isDigits(primaryAccount) && primaryAccount.length in 9..14
                        }
                        WithdrawCashPlatform.PH_GCASH.id -> {
                            primaryAccount.startsWith("09") && i_2.isDigits(primaryAccount) && primaryAccount.length == 11
                        }
                        WithdrawCashPlatform.VN_9PAY.id -> {
                            i_2.isDigits(primaryAccount) && primaryAccount.length == 10
                        }
                        WithdrawCashPlatform.BR_PAGBANK.id -> {
                            primaryAccount.contains("@") && primaryAccount.length > 3
                        }
                        WithdrawCashPlatform.TH_TUREMONEY.id -> {
                            primaryAccount.startsWith("0") && i_2.isDigits(primaryAccount) && primaryAccount.length == 10
                        }
                        WithdrawCashPlatform.KR_KOREA_DEVELOPMENT_BANK.id -> {
                            i_2.isDigits(primaryAccount)
                        }
                        else -> true
                    }
                    if (!flag) {
                        ToastUtils.showShort(R.string.WithdrawalError)
                        return@setDebouncedClickListener
                    }
                } ?: return@setDebouncedClickListener
                var secondaryAccount: String? = null
                // The second field is checked only while it is visible; when it is hidden,
                // secondaryAccount stays null and is saved as null.
                if (binding?.etCount?.visibility == View.VISIBLE) {
                    secondaryAccount = binding?.etCount?.text?.trim().toString()
                    if (secondaryAccount.isEmpty()) {
                        ToastUtils.showShort(R.string.WithdrawalError)
                        return@setDebouncedClickListener
                    }
                    paymentPlatform?.let {
                        val flag = when (it.type) {
                            WithdrawCashPlatform.PH_GCASH.id -> {
                                // For GCash the second field must contain a comma and be under 100
                                // characters.
                                secondaryAccount.contains(",") && secondaryAccount.length < 100
                            }
                            WithdrawCashPlatform.VN_9PAY.id -> {
                                secondaryAccount.length < 100
                            }
                            WithdrawCashPlatform.KR_KOREA_DEVELOPMENT_BANK.id -> {
                                secondaryAccount.length < 100
                            }
                            else -> true
                        }
                        if (!flag) {
                            ToastUtils.showShort(R.string.WithdrawalError)
                            return@setDebouncedClickListener
                        }
                    } ?: return@setDebouncedClickListener
                }
                // The custom path runs only when cashCustom exists and neither grid has a
                // selection. return@let skips to the award paths below, while the other returns
                // end the click.
                cash.cashCustom?.let {
                    if (mConditionAdapter.selectedAward != null) {
                        return@let
                    }
                    if (mNormalAdapter.selectedAward != null) {
                        return@let
                    }
                    // An empty field counts as 0. The range check then rejects it when minAmount
                    // is above 0; otherwise the check for amount <= 0 shows the toast.
                    val amount = if (binding?.etCustomValue?.text?.trim()?.isEmpty() == true) {
                        0
                    } else {
                        binding?.etCustomValue?.text.toString().toInt()
                    }
                    // The range is checked before the sign. For example, with min 10 and max 100,
                    // an entry of 150 shows the inline error label rather than a toast.
                    if (amount.toFloat() > it.maxAmount || amount.toFloat() < it.minAmount) {
                        binding?.tvAmountError?.visibility = View.VISIBLE
                        return@setDebouncedClickListener
                    }
                    if (amount <= 0) {
                        ToastUtils.showShort(R.string.Earning_Amount)
                        return@setDebouncedClickListener
                    }
                    this@WithdrawCashFragment.primaryAccount = primaryAccount
                    this@WithdrawCashFragment.secondaryAccount = secondaryAccount
                    this@WithdrawCashFragment.amount = amount
                    // The coin cost scales with the amount, e.g. needCoin 1000 and amount 5
                    // request a check of 5000.
                    withdrawViewModel.checkCash(it.needCoin * amount)
                    return@setDebouncedClickListener
                }
                // The condition grid takes priority. An award whose condition is incomplete opens
                // the invite screen instead of checking coins, but the accounts are still saved.
                var award = mConditionAdapter.selectedAward
                award?.let {
                    this@WithdrawCashFragment.primaryAccount = primaryAccount
                    this@WithdrawCashFragment.secondaryAccount = secondaryAccount
                    if (it.isConditionComplete.not()) {
                        InviteFriendsActivity.start(requireActivity())
                        return@setDebouncedClickListener
                    }
                    withdrawViewModel.checkCash(it.needCoin)
                    return@setDebouncedClickListener
                } ?: kotlin.run {
                    award = mNormalAdapter.selectedAward
                    award?.let {
                        this@WithdrawCashFragment.primaryAccount = primaryAccount
                        this@WithdrawCashFragment.secondaryAccount = secondaryAccount
                        withdrawViewModel.checkCash(it.needCoin)
                        return@setDebouncedClickListener
                    }
                }
            }
        }
        // The three LiveData streams are handled by dispatcher objects built around this fragment.
        withdrawViewModel.cashInfo.observe(this, ObserverDispatcher(this, 6))
        withdrawViewModel.tabInfo.observe(this, SwitchObserver(this, 5))
        withdrawViewModel.cashExchangeState.observe(this, DispatchingLiveDataObserver(this, 5))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Picking a condition award clears the normal grid so only one selection stays. Tapping an
        // incomplete condition opens the invite screen immediately.
        mConditionAdapter = WithdrawCashConditionAdapter { _, award ->
            mNormalAdapter.selectedAward = null
            mNormalAdapter.notifyDataSetChanged()
            if (award.isConditionComplete.not()) {
                InviteFriendsActivity.start(requireActivity())
            }
        }
        // Both grids use two columns.
        binding?.rvCondition?.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding?.rvCondition?.adapter = mConditionAdapter
        // This mirrors the condition callback: picking a normal award clears the condition grid's
        // selection.
        mNormalAdapter = WithdrawCashNormalAdapter { _, _ ->
            mConditionAdapter.selectedAward = null
            mConditionAdapter.notifyDataSetChanged()
        }
        binding?.rvNormal?.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding?.rvNormal?.adapter = mNormalAdapter
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
