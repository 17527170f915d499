package app.belretro

import android.animation.ValueAnimator
import app.guide.ArcGaugeView

/**
 * Moves the gauge's arc to each animated angle (degrees) and redraws it.
 */
class ArcValueUpdateListener(private val view: ArcGaugeView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progressAngle = animation.animatedValue as Float
        view.invalidate()
    }
}
