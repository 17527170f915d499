/*
 * Shows an information dialog about coin income and logs Earning_AboutCoins_Show each time its
 * view is set up. Both of its buttons only dismiss it.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import analytics.AppAnalytics
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogIncomeTipBinding

class IncomeTipDialog : BaseVbDialogFragment<DialogIncomeTipBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        AppAnalytics.logEvent2("Earning_AboutCoins_Show", false)

        binding?.run {
            closeText.setOnClickListener { dismiss() }
            withdrawText.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
