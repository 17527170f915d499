package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.velteZa.lucky.databinding.DialogAutoLaunchPerBinding
import app.loading.setDebouncedClickListener

class AutoLaunchPerDialog : BaseVbBottomSheetDialogFragment<DialogAutoLaunchPerBinding>() {

    private var onConfirm: (() -> Unit)? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Clicks within 500 ms of the previous one are ignored.
            // OK confirms once and dismisses; onConfirm is cleared so the dismissal doesn't repeat it.
            okButton.setDebouncedClickListener(500) {
                onConfirm?.invoke()
                onConfirm = null
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, but only while onConfirm is still set.
        onConfirm?.invoke()
    }
}
