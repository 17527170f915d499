/*
 * Permission guide dialog whose icon, background colour, title and text all come from the
 * constructor. OK runs onOkClick and dismisses without the dismiss callback. Close dismisses, and
 * onDismiss then runs the callback.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogPerGuideBinding

class PerGuideDialog(
    private val imageRes: Int,
    private val bgColor: Int,
    private val titleRes: Int,
    private val contentRes: Int,
    private val onOkClick: () -> Unit,
    private var onDismissCallback:(() -> Unit)?
) : BaseVbDialogFragment<DialogPerGuideBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            iconImage.setImageResource(imageRes)
            iconBgImage.setBackgroundColor(bgColor)


            titleText.setText(titleRes)
            contentText.setText(contentRes)
            okText.setDebouncedClickListener(500L) {
                // The callback is cleared before dismiss() because onDismiss reads it. onOkClick
                // runs while the dialog is still showing.
                onDismissCallback = null
                onOkClick.invoke()
                this@PerGuideDialog.dismiss()
            }
            closeText.setDebouncedClickListener(500L) {
                this@PerGuideDialog.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal other than through OK runs the callback once, and that includes Close.
        onDismissCallback?.invoke()
    }
}
