/*
 * Shows a pause/reset choice whose pause entry becomes a continue entry when AppPrefs.isWalking is
 * false. The pause entry, the reset entry and a tap on the background each simply dismiss it.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.loading.setDebouncedClickListener
import app.permission.AppPrefs
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogStepResetBinding

class StepResetDialog : BaseVbDialogFragment<DialogStepResetBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        animateEnter = false
        binding?.apply {
            if (!AppPrefs.isWalking) {
                ivPause.setImageResource(R.drawable.svg_video_suspend)
                tvPause.setText(R.string.NewUserGuid_Continue)
            }

            // Remove the top margin
            val params = clView.layoutParams as ViewGroup.MarginLayoutParams
            // clView's top margin is set to zero and the params are reassigned so that the layout
            // picks up the change.
            params.topMargin = ZERO
            clView.layoutParams = params

            llPause.setOnClickListener {
                dismiss()
            }
            llReset.setOnClickListener {
                dismiss()
            }

            //click background
            root.setDebouncedClickListener(500L) {
                dismiss()
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
