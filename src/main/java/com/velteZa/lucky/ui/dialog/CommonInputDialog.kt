/*
 * Shows a dialog for editing one number, where the type code picks the title, the optional
 * explanation, the unit, the allowed range and the step used by the minus and plus buttons. The
 * text field starts with value, and a TrailingZeroWatcher turns whole-number floats such as "70.0"
 * into "70". Confirming parses the text according to whether value is a Float and raises it to at
 * least the minimum. It hands the result to onConfirm and clears onCancel first, so the dismissal
 * that follows does not also report a cancel.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import app.loading.setDebouncedClickListener
import app.ui.filter.RangeInputFilter
import app.ui.listeners2.DecrementClickListener
import app.ui.listeners2.IncrementClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogCommonInputBinding
import kotlin.math.max

/**
 * 通用输入弹窗
 */
class CommonInputDialog<T>(
    private var type: Int,
    @JvmField var value: T,
    private val onConfirm: ((T) -> Unit)?,
    private var onCancel: (() -> Unit)?,
) : BaseVbDialogFragment<DialogCommonInputBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Type codes not listed here, including DEFAULT_TYPE 0, fall into the else branch and
            // get the step-length title, explanation, unit and 0 to 200 range.
            val title: String = when (type) {
                1 -> getString(R.string.NewUserGuid_PersonalData_Height)
                2 -> getString(R.string.NewUserGuid_PersonalData_Weight)
                4 -> getString(R.string.Target)
                5 -> getString(R.string.Cup_capacity)
                6 -> getString(R.string.interval)
                else -> getString(R.string.Setup_MyInformation_StepLength)
            }
            val contentText: String? = when (type) {
                1 -> null
                2 -> null
                4 -> null
                5 -> null
                6 -> null
                else -> getString(R.string.Setup_MyInformation_StepLength_Instructions)
            }
            val maxInput: Float = when (type) {
                1 -> 300f
                2 -> 500f
                4 -> 5000f
                5 -> 500f
                6 -> 1440f
                else -> 200f
            }
            // Only type 6 has a minimum above zero, so an interval can never be confirmed as 0.
            val minInput: Float = when (type) {
                6 -> 1f
                else -> 0f
            }
            val unit: String = when (type) {
                1 -> getString(R.string.Setup_MyInformation_UnitOfLength)
                2 -> getString(R.string.Setup_MyInformation_UnitOfWeight)
                4 -> {
                    // Types 4 and 5 switch the field to whole-number input as a side effect of
                    // choosing their "ml" unit.
                    etInput.inputType = InputType.TYPE_CLASS_NUMBER
                    "ml"
                }
                5 -> {
                    etInput.inputType = InputType.TYPE_CLASS_NUMBER
                    "ml"
                }
                6 -> "min"
                else -> getString(R.string.Setup_MyInformation_UnitOfLength)
            }
            // Step applied by the minus and plus buttons, for example 250 per tap for type 4 and
            // 30 per tap for type 6.
            val delta = when (type) {
                4 -> 250
                5 -> 50
                6 -> 30
                else -> 1
            }
            tvTitle.text = title
            tvContent.apply {
                if (contentText == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = contentText
                }
            }
            tvCompany.text = unit
            // The filter gets the same bounds that the confirm handler later enforces.
            etInput.filters = arrayOf(RangeInputFilter(minInput, maxInput))
            // The watcher is attached before setText, so a Float value such as 170.0 is already
            // shown as "170".
            etInput.addTextChangedListener(TrailingZeroWatcher(this))
            etInput.setText(value.toString())
            ivReduce.setOnClickListener(DecrementClickListener(this@CommonInputDialog, this, delta))
            ivAdd.setOnClickListener(IncrementClickListener(this@CommonInputDialog, this, maxInput, delta))
            tvCancel.setDebouncedClickListener(500) {
                dismiss()
            }
            tvOk.setDebouncedClickListener(500) {
                // Clearing onCancel first keeps onDismiss from calling it after a successful
                // confirm.
                onCancel = null
                if (value is Float) {
                    // Empty or blank text counts as 0 before the minimum is applied; for example,
                    // a blank type 6 field yields max(0, 1) = 1.
                    val float = if (etInput.text?.trim()?.isEmpty() == true) 0f else etInput.text.toString().toFloat()
                    onConfirm?.invoke(max(float, minInput) as T)
                } else {
                    val int = if (etInput.text?.trim()?.isEmpty() == true) 0 else etInput.text.toString().toInt()
                    // Non-Float values go through Int parsing, so the minimum is truncated with
                    // toInt, giving 1 for type 6 and 0 for every other type.
                    onConfirm?.invoke(max(int, minInput.toInt()) as T)
                }
                dismiss()
            }
        }
    }

    /**
     * This runs for both the cancel button and any other dismissal, but not after confirm, because
     * confirm clears onCancel first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCancel?.invoke()
    }

    /**
     * Rewrites text ending in ".0" to its integer form; for example, "12.0" becomes 12.0f, then
     * 12, then "12", and the cursor is moved to the end.
     */
    class TrailingZeroWatcher(private val binding: DialogCommonInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val str = s.toString()
            if (str.trim().isEmpty()) {
                return
            }
            // The watcher detaches itself before setText and reattaches afterwards, so its own
            // edit does not trigger afterTextChanged again.
            binding.etInput.removeTextChangedListener(this)
            if (str.endsWith(".0")) {
                binding.etInput.setText(str.toFloat().toInt().toString())
                binding.etInput.setSelection(binding.etInput.text!!.length)
            }
            binding.etInput.addTextChangedListener(this)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
