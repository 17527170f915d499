/*
 * Adapts a Runnable to an Animator listener so it runs when the animation ends, which also happens
 * after a cancel.
 */
package app.ui.listeners2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RunOnAnimationEndListener(private val endAction: Runnable) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        endAction.run()
    }
}
