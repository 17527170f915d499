/*
 * Builds a dialog with two pickers, hours 00 to 23 and minutes 00 to 59, both zero-padded, and
 * preselects them from defaultValue in "hours:minutes" form. OK sends the two current picker
 * values joined by a colon to onConfirm and then dismisses. Cancel only dismisses and reports
 * nothing.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import app.loading.setDebouncedClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogCommonTimePickerBinding

/**
 * 时间选择弹窗
 */
class CommonTimePickerDialog(
    private var title: String,
    private var defaultValue: String,
    private val onConfirm: ((String) -> Unit)?,
) : BaseVbDialogFragment<DialogCommonTimePickerBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            var hours = ArrayList<String>()
            var minutes = ArrayList<String>()
            // defaultValue must contain a colon because hm[1] is read below; for example, "07:30"
            // splits into ["07", "30"].
            var hm = defaultValue.split(":")
            // Hours run 00 to 23.
            for (i in 0 until 24) {
                hours.add(String.format("%02d", i))
            }
            for (i in 0 until 60) {
                minutes.add(String.format("%02d", i))
            }
            pickerHour.apply {
                setData(hours)
                setSelected(hm[0])
            }
            pickerMin.apply {
                setData(minutes)
                setSelected(hm[1])
            }
            tvTitle.text = title
            tvCancel.setDebouncedClickListener(500) {
                dismiss()
            }
            tvOk.setDebouncedClickListener(500) {
                // The result keeps the pickers' padded labels, for example "07" + ":" + "30" gives
                // "07:30".
                onConfirm?.also { it(pickerHour.currentResult + ":" + pickerMin.currentResult) }
                dismiss()
            }
        }
    }
}
