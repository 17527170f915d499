package app.anim

import android.view.animation.DecelerateInterpolator

/**
 * Interpolators shared by the game animations: the wheel's spin starts fast and slows to a stop.
 */
class AnimInterpolators {
    companion object {
        val interpolator = DecelerateInterpolator(2f)
    }
}
