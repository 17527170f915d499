/*
 * Lets the user choose a daily step goal, either from preset values or as a custom number.
 * initView reads the stored goal from AppPrefs.maxCount, marks it in the adapter and opens the
 * custom field only when the goal is not a preset. Picking a preset stores it in selectedSteps and
 * hides the field, while the edit icon reopens the field prefilled with the current choice. The OK
 * button is handled by TargetStepsClickListener, which receives the binding and this dialog.
 */
package com.velteZa.lucky.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.permission.AppPrefs
import analytics.AppAnalytics
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogTargetStepsBinding
import com.velteZa.lucky.ui.adapter.TargetStepsAdapter
import app.ui.listeners2.TargetStepsClickListener

class TargetStepsDialog(
    val onStepsSelected: (Int) -> Unit
) : BaseVbDialogFragment<DialogTargetStepsBinding>() {

    private val stepOptions = arrayListOf(
        2000, 4000, 6000, 8000, 10000, 15000, 20000
    )
    /**
     * Holds the current choice; initView replaces the 2000 default with the stored goal.
     */
    var selectedSteps = 2000
    private lateinit var mAdapter: TargetStepsAdapter
    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // List steps
            rvList.setItemAnimator(null)
            mAdapter = TargetStepsAdapter().apply {
                onItemClickListener = { targetSteps: Int ->
                    selectedSteps = targetSteps
                    etEdit.setVisibility(View.GONE)
                    ivEdit.setVisibility(View.VISIBLE)
                }
            }

            rvList.setAdapter(mAdapter)


            tvOk.setOnClickListener(TargetStepsClickListener(this, this@TargetStepsDialog))

            tvClose.setOnClickListener{
                dismiss()
            }

            ivEdit.setOnClickListener{
                // The custom-entry click is logged before the field opens showing the current
                // choice.
                AppAnalytics.instance.logEvent2("Setup_StepNum_CustClick", true)
                etEdit.setVisibility(View.VISIBLE)
                etEdit.setText(selectedSteps.toString())
                ivEdit.setVisibility(View.GONE)
            }

            // Initialize data
            selectedSteps = AppPrefs.maxCount
            mAdapter.selectedTarget = selectedSteps
            mAdapter.setList(stepOptions)

            // Initialize edit mode
            if (stepOptions.contains(selectedSteps)) {
                etEdit.setVisibility(View.GONE)
                ivEdit.setVisibility(View.VISIBLE)
            } else {
                etEdit.setVisibility(View.VISIBLE)
                etEdit.setText(selectedSteps.toString())
                ivEdit.setVisibility(View.GONE)
            }

            // Exposure tracking
            AppAnalytics.instance.logEvent2("Setup_StepNum_Show", false)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
