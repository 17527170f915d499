/*
 * Plays the ivDrink animation once and closes when it ends, invoking onDismissCallback on
 * dismissal if it is set. If the fragment is paused and later resumed, it also schedules a
 * dismissal 1000 ms after resuming.
 */
package com.velteZa.lucky.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogDrinkWaterBinding

class WaterDrinkDialog(
    var onDismissCallback: (() -> Unit)? = null,
) : BaseVbDialogFragment<DialogDrinkWaterBinding>() {
    var wasPaused = false

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            ivDrink.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    dismiss()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
            ivDrink.playAnimation()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // wasPaused is set only by onPause, so the first resume after creation schedules nothing;
        // clearing it means each pause leads to one delayed dismiss.
        if (wasPaused) {
            wasPaused = false
            // 切回前台后延时处理
            binding?.root?.postDelayed({
                dismiss()
            }, 1000)
        }
    }
}
