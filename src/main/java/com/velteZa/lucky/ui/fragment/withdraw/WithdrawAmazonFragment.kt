/*
 * Shows the Amazon withdraw screen as two two-column award grids and a get button, backed by a
 * WithdrawViewModel owned by the hosting activity. It overrides the base fragment's hooks:
 * initView builds both adapters and attaches them to the grids, createObserver routes the view
 * model's amazonInfo and exchangeState into observer objects that receive this fragment, and
 * initData logs a show event. The two adapters share selection through their click callbacks,
 * where a click in either grid clears the other grid's selection and redraws it.
 */
package com.velteZa.lucky.ui.fragment.withdraw

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AppAnalytics
import listener.WithdrawClickListener
import app.observer.WithdrawObserver
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.databinding.FragmentWithdrawAmazonBinding
import com.velteZa.lucky.ui.adapter.WithdrawAwardConditionAdapter
import com.velteZa.lucky.ui.adapter.WithdrawAwardNormalAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel
import exchange.ExchangeStateObserver
import invite.InviteFriendsActivity

@Suppress("UnnecessaryVariable")
class WithdrawAmazonFragment: BaseFragment<BaseViewModel, FragmentWithdrawAmazonBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Shared with the hosting activity
    val viewModel: WithdrawViewModel by activityViewModels()
    /**
     * Both adapters are lateinit and assigned in initView, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mConditionAdapter: WithdrawAwardConditionAdapter
    lateinit var mNormalAdapter: WithdrawAwardNormalAdapter

    override fun createObserver() {
        viewModel.apply {
            // The fragment itself is the lifecycle owner here, so updates stop only when the
            // fragment is destroyed.
            amazonInfo.observe(this@WithdrawAmazonFragment, WithdrawObserver(this@WithdrawAmazonFragment, 2))
            exchangeState.observe(this@WithdrawAmazonFragment, ExchangeStateObserver(this@WithdrawAmazonFragment, 1))
        }
    }

    override fun initData() {
        AppAnalytics.instance.logEvent2("Earning_Withdraw_Show", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Picking a condition award clears any selection in the normal list, so at most one award
        // across both grids stays selected. This callback reads mNormalAdapter, which is only
        // assigned below, so it must not run before initView finishes.
        mConditionAdapter = WithdrawAwardConditionAdapter { _, item ->
            mNormalAdapter.selectedAward = null
            // This rebinds every item, so the cleared highlight disappears from the normal grid.
            mNormalAdapter.notifyDataSetChanged()

            // 判断是否可以兑换
            val canExchange = item.isConditionComplete
            if (!canExchange) { // 不可以兑换
                // A completed condition does no navigation and only clears the other grid.
                InviteFriendsActivity.start(requireActivity())
            }
        }
        binding?.conditionList?.apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = mConditionAdapter
        }

        // This mirrors the condition callback but never navigates.
        mNormalAdapter = WithdrawAwardNormalAdapter { _, _ ->
            mConditionAdapter.selectedAward = null
            mConditionAdapter.notifyDataSetChanged()
        }
        binding?.normalList?.apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = mNormalAdapter
        }
       binding?.getButton?.setOnClickListener(WithdrawClickListener(this, 4))

    }

}
