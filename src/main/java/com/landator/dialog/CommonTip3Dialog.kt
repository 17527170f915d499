/*
 * Shows a modal tip with a fixed no-network icon, a plain title, an HTML-rendered message, two
 * text buttons and a close icon. Each button runs its own callback first and then dismisses, and
 * dismiss in turn fires dismissCallback, so a confirm tap calls confirmCallback and then
 * dismissCallback. The binding is inflated in onCreate and only handed back in onCreateView, so
 * the view exists only after onCreate has run.
 */
package com.landator.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landator.base.BaseDialogFragment
import com.landator.databinding.DialogCommonTip3Binding
import com.healthandfitness.android.luckysteps.R

/**
 * Text, labels and callbacks are fixed at construction. A null confirmText or cancelText falls
 * back to the string resources. The defaults give the no-argument constructor that the fragment
 * manager calls when it recreates the dialog.
 */
class CommonTip3Dialog(
    private val title: String = "",
    private val message: String = "",
    private var confirmText: String? = null,
    var confirmCallback: (() -> Unit)? = null,
    private var cancelText: String? = null,
    var cancelCallback: (() -> Unit)? = null
) : BaseDialogFragment() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: DialogCommonTip3Binding
    private val iconRes = R.drawable.svg_no_network

    var dismissCallback: (() -> Unit)? = null

    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_DEFAULT, R.style.CommonDialogStyle)

        binding = DialogCommonTip3Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = title
        // Parsed as HTML, so tags in message format the text instead of showing literally.
        binding.tvContent.text = Html.fromHtml(message)
        binding.ivTip.setImageResource(iconRes)

        binding.tvOk.text = confirmText ?: getString(R.string.Confirm)
        binding.tvOk.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }

        binding.tvClose.text = cancelText ?: getString(R.string.Cancel)
        binding.tvClose.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }

        // The icon repeats the cancel path, so cancelCallback runs for either control.
        binding.ivClose.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        const val STYLE_DEFAULT = 0
    }
}
