/*
 * Water sign-in prompt that logs an analytics event when shown and for the OK and cancel buttons.
 * OK runs onOkCallback, logs, then dismisses. Cancel logs and dismisses. The close icon dismisses
 * without logging anything.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import analytics.AppAnalytics
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogReplenishWaterBinding

class ReplenishWaterDialog(private val onOkCallback: (() -> Unit)? = null) :
    BaseVbDialogFragment<DialogReplenishWaterBinding>() {
    /**
     * 关闭的监听
     */
    private var onDismissCallback: (() -> Unit)? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Logged on every initView, so a recreated view logs the show event again.
        AppAnalytics.instance.logEvent2("Water_SignIn_Show", false)
        binding?.apply {
            okLayout.setDebouncedClickListener(500L) {
                // Cleared so that onDismiss does not run it after the OK path.
                onDismissCallback = null
                // onOkCallback is optional; when it is null, OK only logs and dismisses.
                onOkCallback?.invoke()
                AppAnalytics.instance.logEvent2("Water_SignIn_RightNow_Click", false)
                this@ReplenishWaterDialog.dismiss()
            }
            cancelText.setDebouncedClickListener(500L) {
                AppAnalytics.instance.logEvent2("Water_SignIn_Next_Click", false)
                this@ReplenishWaterDialog.dismiss()
            }
        }

        // Unlike cancel, close logs no event, although both dismiss.
        binding?.closeImage?.setDebouncedClickListener(500L) {
            this@ReplenishWaterDialog.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
