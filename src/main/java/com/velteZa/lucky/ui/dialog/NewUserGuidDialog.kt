/*
 * Shows one step of a new-user guide as a dialog over a target view. Work queued in pendingAction
 * runs once when the view is created. showGuid then attaches a step object for steps 1 to 4 to the
 * target view, with a next callback that dismisses the dialog and then runs onNext. Any dismissal
 * runs onDismissAction.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.belretro.Step1ShowRunnable
import app.belretro.Step2ShowRunnable
import app.belretro.Step3ShowRunnable
import app.belretro.StepFourReveal
import app.ui.listeners2.BelreTroShowAction
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogLayoutNewUserGuidBinding

class NewUserGuidDialog(private val onDismissAction: (() -> Unit)?) :
    BaseVbDialogFragment<DialogLayoutNewUserGuidBinding>() {
    var dismissTime = 0L
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set this before the dialog is shown. It is cleared after it runs, so a later initView does
     * not run it again.
     */
    var pendingAction: BelreTroShowAction? = null
    override fun initView(view: View, savedInstanceState: Bundle?) {
        pendingAction?.invoke()
        pendingAction = null
    }

    fun showGuid(step: Int, targetView: View, exText: String, onNext: () -> Unit) {
        // If the binding is not inflated yet, the call does nothing, so it must come after
        // initView.
        binding?.guideView?.also { guidView ->
            val next = {
                dismiss()
                onNext.invoke()
            }
            // Steps other than 1 to 4 register nothing, so next is never called from here and the
            // dialog is not dismissed by this path.
            when (step) {
                // OneShotPreDrawListener runs the step object once, just before targetView is next
                // drawn, and then removes itself. Only step 3 receives exText.
                1 -> OneShotPreDrawListener.add(
                    targetView,
                    Step1ShowRunnable(targetView, guidView, targetView, next)
                )

                2 -> OneShotPreDrawListener.add(
                    targetView,
                    Step2ShowRunnable(targetView, guidView, targetView, next)
                )

                3 -> OneShotPreDrawListener.add(
                    targetView,
                    Step3ShowRunnable(targetView, guidView, targetView, exText, next)
                )

                4 -> OneShotPreDrawListener.add(
                    targetView,
                    StepFourReveal(targetView, guidView, targetView, next)
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissTime = 0L
        onDismissAction?.invoke()
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
