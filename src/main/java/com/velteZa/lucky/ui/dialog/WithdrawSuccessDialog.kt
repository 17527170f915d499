/*
 * Shows the withdraw success card for an ExchangeInfo and logs its show event. info.type picks the
 * content. Above 1, it shows a payment logo that Glide loads from the URL ExchangeRepository
 * returns, along with the Exchange_Success strings. Otherwise it hides the logo and uses the
 * Earning strings. Dismissal invokes onDismissCallback if it is set, and the action button also
 * calls onConfirmClick after dismissing.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import analytics.AppAnalytics
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.bumptech.glide.Glide
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogWithdrawSuccessBinding
import app.invite.ExchangeRepository

class WithdrawSuccessDialog(
    val info: ExchangeInfo,
    val onConfirmClick: () -> Unit,
    var onDismissCallback: (() -> Unit)? = null,
) : BaseVbDialogFragment<DialogWithdrawSuccessBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 提现领取成功弹窗展示
        AppAnalytics.instance.logEvent2("Home_Get_ForSuccess_Show", false)
        binding?.run {
            // 卡片背景
            ivCard.setImageResource(info.bgResId)

            // Logo 仅 type > 1 时显示
            if (info.type > 1) {
                ivLogo.visibility = View.VISIBLE
                // If the cache has no URL for this payment platform, the logo stays visible with nothing
                // loaded into it.
                val logoUrl = ExchangeRepository.getIconUrlByType(info.paymentType)
                logoUrl?.let {
                    Glide.with(requireActivity()).load(it).into(ivLogo)
                }
                // For example, type 2 formats info.value into Exchange_Success_Crash, while type 0
                // or 1 falls through to the else branch.
                tvContent.text = getString(R.string.Exchange_Success_Crash, info.value)
                tvAction.text = getString(R.string.Exchange_Success_Know)
            } else {
                ivLogo.visibility = View.GONE
                tvContent.text = getString(R.string.Earning_ExchangeSucc, info.value)
                tvAction.text = getString(R.string.Earning_Password)
            }

            // 金额
            tvValue.text = info.value

            // 按钮
            tvAction.setOnClickListener {
                // Because this path dismisses the dialog, onDismiss runs here as well, so
                // onDismissCallback fires alongside onConfirmClick.
                dismissAllowingStateLoss()
                onConfirmClick()
            }

            // 关闭
            tvClose.setOnClickListener { dismiss() }
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

}
