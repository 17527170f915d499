/*
 * Shows the award text of an ExchangeInfo and lets the user copy it by tapping it. Both taps are
 * debounced to 500 ms.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogExchangeAwardBinding
import app.loading.setDebouncedClickListener
import app.window.copyToClipboard

class ExchangeAwardDialog(private val exchangeInfo: ExchangeInfo) : BaseVbDialogFragment<DialogExchangeAwardBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            tvContent.text = exchangeInfo.award
            tvContent.setDebouncedClickListener(500L) {
                // Copies only when award and context are non-null, but the copied toast is shown
                // in every case.
                exchangeInfo.award?.let { award -> context?.let { ctx -> ctx.copyToClipboard(award) } }
                ToastUtils.showShort(R.string.Earning_Copyed)
            }

            tvOk.setDebouncedClickListener(500L) { dismiss() }
        }
    }
}
