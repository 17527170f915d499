/*
 * Gift dialog with a pulsing get button. Get clears onCloseCallback, runs onGetClick and then
 * dismisses. Only Close, or another way of dismissing, reaches onCloseCallback through onDismiss.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.loading.setDebouncedClickListener
import app.loading.startPulse
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogPushGiftBinding

class PushRedEnvelopesDialog(private val onGetClick: () -> Unit, private var onCloseCallback: (() -> Unit)?) : BaseVbDialogFragment<DialogPushGiftBinding>() {


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Close leaves the callback set, so onDismiss runs it once.
            closeImage.setDebouncedClickListener(500L) {
                this@PushRedEnvelopesDialog.dismiss()
            }
            getGift.startPulse(0)
            getGift.setDebouncedClickListener(500L) {
                // Cleared first because dismiss() leads to onDismiss, which would otherwise also
                // report a close.
                onCloseCallback = null
                onGetClick.invoke()
                this@PushRedEnvelopesDialog.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseCallback?.invoke()
    }

}
