/*
 * Adapts a Kotlin lambda to an Animator listener and runs it after the default end handling, while
 * the other callbacks keep AnimatorListenerAdapter's empty defaults.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        onEnd()
    }
}
