/*
 * Shows a modal tip with a title, an HTML-rendered message, a confirm button and an optional close
 * button. The binding is inflated in onCreate and returned by onCreateView. Each button runs its
 * callback and then dismiss, which then calls dismissCallback.
 */
package com.landator.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landator.base.BaseDialogFragment
import com.landator.databinding.DialogCommonTipBinding
import com.healthandfitness.android.luckysteps.R

/**
 * Set these properties before the view is created. Later changes are not applied. The defaults
 * give the no-argument constructor that the fragment manager calls when it recreates the dialog.
 */
class CommonTipDialog(
    private val title: String = "",
    private val message: String = ""
) : BaseDialogFragment() {

    private lateinit var binding: DialogCommonTipBinding

    /**
     * A null value falls back to the Confirm string resource.
     */
    var confirmText: String? = null
    var confirmCallback: (() -> Unit)? = null
    /**
     * Also decides whether the close button appears at all: null hides it, so closeCallback can
     * only run when closeText is set.
     */
    var closeText: String? = null
    var closeCallback: (() -> Unit)? = null

    var dismissCallback: (() -> Unit)? = null

    /**
     * Calls dismissCallback after super.dismiss on every dismissal through this method, including
     * both button taps.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_DEFAULT, R.style.CommonDialogStyle)

        binding = DialogCommonTipBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = title
        // Tags in message are rendered as formatting, not shown as text.
        binding.tvContent.text = Html.fromHtml(message)

        binding.tvOk.text = confirmText ?: getString(R.string.Confirm)
        binding.tvOk.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        if (closeText != null) {
            binding.tvClose.visibility = View.VISIBLE
            binding.tvClose.text = closeText
            binding.tvClose.setOnClickListener {
                closeCallback?.invoke()
                dismiss()
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding.tvClose.visibility = View.GONE
        }
    }

    companion object {
        private const val STYLE_DEFAULT = 0
    }
}
