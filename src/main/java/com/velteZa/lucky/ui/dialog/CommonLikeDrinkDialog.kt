/*
 * Shows a completion dialog with a title, an optional subtitle and two animated views, where the
 * OK button can be given custom text. Pressing OK runs onConfirm when one is set and then
 * dismisses. Closing, or pressing OK with no onConfirm, leads onDismiss to run onDismissCallback.
 * The secondary constructor resolves string resources through the application context so callers
 * can pass resource IDs.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.bootstrap.AppInitProvider
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogDrinkWaterCompleteBinding

/**
 * 用户喝饮用水
 */
class CommonLikeDrinkDialog(
    private val title: String,
    private val subTitle: String?,
    private val onConfirm: (() -> Unit)?,
    private var onDismissCallback: (() -> Unit)?,
    private val okText: String?,
) :
    BaseVbDialogFragment<DialogDrinkWaterCompleteBinding>() {
    private val subTitleColorRes: Int? = null

    /**
     * Resources are resolved once, at construction, so the dialog keeps the strings from that
     * moment; okText is passed as null, so the OK label keeps its layout default.
     */
    constructor(
        @StringRes titleResId: Int,
        @StringRes subTitleResId: Int? = null,
        onConfirm: (() -> Unit)? = null,
        onDismissCallback: (() -> Unit)? = null,
    ) : this(AppInitProvider.application.getString(titleResId),
        subTitleResId?.let { AppInitProvider.application.getString(it) },
        onConfirm,
        onDismissCallback,
        null)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            tvTitle.text = title
            when {
                // When subTitle is null, the subtitle view is hidden rather than left empty.
                subTitle != null -> {
                    tvSubTitle.text = subTitle
                    subTitleColorRes?.let { tvSubTitle.setTextColor(ContextCompat.getColor(AppInitProvider.application, it)) }
                }
                else -> {
                    tvSubTitle.visibility = View.GONE
                }
            }
            if (okText != null) {
                tvOk.text = okText
            }
            ivStreamer.playAnimation()
            ivLike.playAnimation()
            tvOk.setDebouncedClickListener(500) {
                // A present onConfirm clears onDismissCallback before running, so confirm and
                // dismiss callbacks never both fire for an OK press.
                onConfirm?.let {
                    onDismissCallback = null
                    it.invoke()
                }
                dismiss()
            }
            ivClose.setDebouncedClickListener(500) {
                dismiss()
            }
        }
    }

    /**
     * This is reached on every dismissal, so onDismissCallback runs here unless OK cleared it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
