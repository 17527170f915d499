/*
 * Shows a withdraw dialog built entirely from constructor values: title, sized icon, subtitle and
 * action text. The action button dismisses, allowing state loss, and then runs onButtonClick; the
 * close button only dismisses.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogWithdrawCommonBinding

class WithdrawCommonDialog(
    val title: String,
    val iconRes: Int,
    val iconWidth: Int,
    val iconHeight: Int,
    val subtitle: String,
    val buttonText: String,
    val onButtonClick: () -> Unit,
) : BaseVbDialogFragment<DialogWithdrawCommonBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            tvTitle.text = title
            ivIcon.setImageResource(iconRes)
            // iconWidth and iconHeight replace the existing layout params size and are applied as
            // pixels, e.g. 120 gives 120px, not 120dp.
            ivIcon.layoutParams = ivIcon.layoutParams.apply {
                width = iconWidth
                height = iconHeight
            }
            tvContent.text = subtitle
            tvAction.text = buttonText
            tvAction.setOnClickListener {
                dismissAllowingStateLoss()
                onButtonClick()
            }
            tvClose.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
