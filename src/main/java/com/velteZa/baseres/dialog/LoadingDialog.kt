package com.velteZa.baseres.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.dialog.LoadingDialogKeyListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogLoadingViewBinding

/**
 * The loading dialog that LoadingDialogExt shows and dismisses; a non-empty message replaces the
 * layout's tips text.
 */
class LoadingDialog(private val message: String? = null) : BaseVbDialogFragment<DialogLoadingViewBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(LoadingDialogKeyListener(this))
        if (!message.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.loading_tips)?.text = message
        }
    }

    fun dismissDialog() {
        dismiss()
    }

    companion object {
        /**
         * Back closes the dialog and is consumed; other keys pass on.
         */
        @JvmStatic
        fun handleKey(dialog: LoadingDialog, keyCode: Int): Boolean {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false
            dialog.dismissDialog()
            return true
        }
    }
}
