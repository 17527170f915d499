package anim

import androidx.dynamicanimation.animation.DynamicAnimation
import com.frame.mvvm.base.fragment.BaseVbDialogFragment

/**
 * Ends a dialog's enter spring: the dialog is then fully shown, so it gets onDialogShown.
 */
class DialogAnimEndListener(private val dialog: BaseVbDialogFragment<*>) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        dialog.onDialogShown()
    }
}
