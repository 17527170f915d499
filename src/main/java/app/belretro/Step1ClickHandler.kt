/*
 * Click action for step one's highlighted target: it hides the step-one overlay, then runs the
 * supplied callback.
 */
package app.belretro

import app.guide.BelreTroLayout

class Step1ClickHandler (val guideHost: BelreTroLayout, val onDone: () -> Unit): (android.view.View) -> Unit{
    override fun invoke(v: android.view.View) {
        guideHost.step1ClView.visibility = android.view.View.GONE
        onDone()
    }
}
