/*
 * Shows a new-user reward popup whose title is built from a coin amount of 0. onDismissCallback
 * runs on every dismissal except one through OK, which clears it first.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import format.formatCoins
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogGiftBoxBinding

class GiftBoxDialog : BaseVbDialogFragment<DialogGiftBoxBinding>() {

    var onDismissCallback: (() -> Unit)? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            tvClose.setDebouncedClickListener(500L) { dismiss() }

            context?.let {
                tvTitle.text = it.getString(R.string.Home_Reward, 0.formatCoins())
                llOk.setContent(it.getString(R.string.Home_NewUserReward))
            }
            llOk.setDebouncedClickListener(500L) {
                onDismissCallback = null
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for close taps and for dismissals started elsewhere, and is null after an OK tap.
        onDismissCallback?.invoke()
    }
}
