package reportview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Marks the tapped report tab as selected once the indicator has slid under it.
 */
class TabIndicatorListener(private val tab: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        tab.isSelected = true
    }
}
