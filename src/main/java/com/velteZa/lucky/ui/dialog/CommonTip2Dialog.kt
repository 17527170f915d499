/*
 * Shows a two-button prompt with a caller-supplied title, message and button labels. Each button
 * clears onDismissCallback, runs its own callback and then dismisses. As a result,
 * onDismissCallback only runs when the dialog is dismissed by some route other than these two
 * buttons.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogCommon2TipBinding

/**
 * 通用询问弹窗
 */
class CommonTip2Dialog(
    private val title: String,
    private val message: String,
    private val closeText: String,
    private val okText: String,
    private val onOk: (() -> Unit)?,
    private var onClose: (() -> Unit)?,
    private var onDismissCallback: (() -> Unit)?) :
    BaseVbDialogFragment<DialogCommon2TipBinding>() {


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            titleText.text = title
            contentText.text = message
            closeButton.text = closeText
            okButton.text = okText
            closeButton.setDebouncedClickListener(500) {
                // The callback is cleared before dismiss so that onDismiss does not report this
                // button press as a plain dismissal.
                onDismissCallback = null
                onClose?.invoke()
                dismiss()
            }
            okButton.setDebouncedClickListener(500) {
                onDismissCallback = null
                onOk?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Runs onDismissCallback only if neither button cleared it first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

}
