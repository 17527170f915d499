/*
 * Builds a bottom-sheet menu with one row per string in items, followed by a final Cancel row, all
 * added to llyMenu. Tapping an item row dismisses the sheet and then passes that row's zero-based
 * position to onItemClick. The Cancel row only dismisses and calls onCancel, and onDismiss calls
 * onCancel again on every dismissal.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogCommonBottomMenuBinding
import com.velteZa.lucky.databinding.DialogCommonBottomMenuItemBinding

/**
 * 通用底部菜单弹窗
 */
class CommonBottomMenuDialog(
    private val items: List<String>,
    private val onItemClick: (index: Int) -> Unit) : BaseVbBottomSheetDialogFragment<DialogCommonBottomMenuBinding>() {
    private val onCancel: (() -> Unit)? = null
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Rows are inflated with attachToParent true in list order, so index 0 is the topmost
            // row and matches the position reported on click.
            items.forEachIndexed { index, title ->
                DialogCommonBottomMenuItemBinding.inflate(layoutInflater, llyMenu, true).apply {
                    rootView.text = title
                    root.setDebouncedClickListener(500) {
                        dismiss()
                        onItemClick.invoke(index)
                    }
                }
            }
            // The Cancel row is inflated after the loop, so it always sits below every item.
            DialogCommonBottomMenuItemBinding.inflate(layoutInflater, llyMenu, true).apply {
                rootView.text = getString(R.string.Cancel)
                root.setDebouncedClickListener(500) {
                    dismiss()
                    onCancel?.invoke()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancel?.invoke()
    }
}
