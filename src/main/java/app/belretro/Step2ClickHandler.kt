/*
 * Click action for step two's highlighted target: it hides the step-two overlay, then runs the
 * supplied callback.
 */
package app.belretro

import app.guide.BelreTroLayout

class Step2ClickHandler(val guideHost: BelreTroLayout, val onDone: () -> Unit): (android.view.View) -> Unit{
    override fun invoke(v: android.view.View) {
        guideHost.step2ClView.visibility = android.view.View.GONE
        onDone()
    }
}
