/*
 * Lets the user edit height and weight in a dialog whose labels follow unitType. On OK it stores
 * the unit, both values and a weight save. The constructor reads the stored rounded height and
 * weight, initView fills and guards the two inputs, and two watchers strip a trailing ".0" as the
 * user types. The two callbacks split the outcomes: onConfirm runs only after OK, while
 * onDismissCallback runs from onDismiss unless OK has cleared it first.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogBmiInputBinding
import com.tencent.mmkv.MMKV
import app.network.config.saveWeight
import app.ui.filter.RangeInputFilter
import kotlinx.coroutines.launch
import app.util.roundTo
import app.permission.AppPrefs
import scope.AppScope
import app.loading.setDebouncedClickListener

class BMIInputDialog(val onConfirm: ((confirmed:Boolean)->Unit)?,var onDismissCallback:(()->Unit)?): BaseVbDialogFragment<DialogBmiInputBinding>() {
    // 0 metric 1 imperial
    var unitType: Int = AppPrefs.company
    var height: Float
    var weight: Float

    /**
     * Seeds both fields from AppPrefs at construction, before initView shows them.
     */
    init {
        height = AppPrefs.getHeightRounded()
        weight = AppPrefs.getWeightRounded()
    }

    /**
     * Shows the unit labels that match [unitType] and fills the height and weight inputs.
     *
     * OK stores the unit (also under "key_company" in MMKV), converts both inputs from
     * [unitType] to unit 0, saves them, launches a coroutine with the resulting weight,
     * calls [onConfirm] with true and dismisses without [onDismissCallback].
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            weightMetricLabel.text = getString(R.string.Setup_MyInformation_UnitOfWeight)
            heightMetricLabel.text = getString(R.string.Setup_MyInformation_UnitOfLength)
            weightImperialLabel.text = getString(R.string.lbs)
            heightImperialLabel.text = getString(R.string.ftin)

            // Only 0 and 1 show a label; any other unitType hides both pairs.
            weightMetricLabel.visibility =
                if (unitType == 0) View.VISIBLE else View.GONE
            heightMetricLabel.visibility =
                if (unitType == 0) View.VISIBLE else View.GONE

            weightImperialLabel.visibility =
                if (unitType == 1) View.VISIBLE else View.GONE
            heightImperialLabel.visibility =
                if (unitType == 1) View.VISIBLE else View.GONE
            // These rounded texts are replaced below by the unrounded values once the watchers are
            // attached, so each field ends up showing toString() of the value after it passes
            // through its watcher.
            heightInput.setText(roundTo(height, 2).toString())
            weightInput.setText(roundTo(weight, 2).toString())

            weightInput.filters = arrayOf(RangeInputFilter(0f, 500f))
            val weightTextWatch = WeightTextWatcher(this)
            weightInput.addTextChangedListener(weightTextWatch)
            // Set after the watcher is added so the text passes through it: a weight of 70.0f
            // gives "70.0", which the watcher shortens to "70".
            weightInput.setText(weight.toString())

            heightInput.filters = arrayOf(RangeInputFilter(0f, 300f))
            val heightTextWatch = HeightTextWatcher(this)
            heightInput.addTextChangedListener(heightTextWatch)
            heightInput.setText(height.toString())

            cancelButton.setDebouncedClickListener(500L) {
                dismiss()
            }

            okButton.setDebouncedClickListener(500L) {
                val heightValue = heightInput.text.toString().toFloatOrNull() ?: return@setDebouncedClickListener
                val weightValue = weightInput.text.toString().toFloatOrNull() ?: return@setDebouncedClickListener

                // Cleared before dismiss() so that onDismiss, which reads this field, does not
                // also fire the dismiss callback after a confirm.
                onDismissCallback = null
                val latestUnitType = unitType
                AppPrefs.company = latestUnitType
                // A failed MMKV write is only logged. AppPrefs already holds the unit, and the
                // height and weight saves still run.
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode("key_company", latestUnitType)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Both fields were parsed above. OK does nothing while either is empty or a lone
                // ".".
                AppPrefs.setUserHeight(i_2.centimeter2Inch(heightValue, unitType, 0))
                AppPrefs.setUserWeight(i_2.inch2centimeter(weightValue, unitType, 0))
                // Read back from AppPrefs after setUserWeight rather than taken from weightValue.
                val toKgVal = AppPrefs.getWeightOrDefault()
                // The coroutine runs in AppScope, not in the dialog, and the dialog does not wait
                // for it before confirming and dismissing.
                AppScope.launch {
                    saveWeight(toKgVal)
                }

                onConfirm?.invoke(true)
                dismiss()
            }
        }
    }


    /**
     * Shortens a height ending in ".0" to its whole number, e.g. "165.0" becomes "165" with the
     * cursor at the end. It removes itself before setText and adds itself back after, because
     * setText would otherwise call afterTextChanged again from inside this call.
     */
    class HeightTextWatcher(private val binding: DialogBmiInputBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val content = s.toString()
            if (!content.trim().isEmpty()) {
                binding.heightInput.removeTextChangedListener(this)
                // drop a trailing ".0"
                if (content.endsWith(".0")) {
                    // The text ends in ".0", so toInt() drops no fraction: "12.0" gives 12.0f,
                    // then 12, then "12".
                    binding.heightInput.setText(content.toFloat().toInt().toString())
                    binding.heightInput.setSelection(binding.heightInput.text!!.length)
                }
                binding.heightInput.addTextChangedListener(this)
            }
        }
    }

    /**
     * Does for the weight field what HeightTextWatcher does for height, e.g. "70.0" becomes "70".
     */
    class WeightTextWatcher(private val binding: DialogBmiInputBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val content = s.toString()
            if (!content.trim().isEmpty()) {
                binding.weightInput.removeTextChangedListener(this)
                // drop a trailing ".0"
                if (content.endsWith(".0")) {
                    binding.weightInput.setText(content.toFloat().toInt().toString())
                    binding.weightInput.setSelection(binding.weightInput.text!!.length)
                }
                binding.weightInput.addTextChangedListener(this)
            }
        }
    }

    /**
     * Runs on every dismissal, cancel and outside taps included; after OK the callback is already
     * null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

}
