/*
 * Click action for step three's highlighted target: it hides the step-three overlay, then runs the
 * supplied callback.
 */
package app.belretro

import app.guide.BelreTroLayout

class Step3ClickHandler(val guideHost: BelreTroLayout, val onDone: () -> Unit): (android.view.View) -> Unit{
    override fun invoke(v: android.view.View) {
        guideHost.step3ClView.visibility = android.view.View.GONE
        onDone()
    }
}
