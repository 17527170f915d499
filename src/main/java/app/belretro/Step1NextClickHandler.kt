/*
 * Handles the next button during step one. It hides the step-one overlay and posts a
 * GuideStepEvent carrying 2 on the application-wide event bus, keyed by the event class name.
 */
package app.belretro

import app.event.GuideStepEvent
import app.guide.BelreTroLayout
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

class Step1NextClickHandler(val guideHost: BelreTroLayout) : (android.view.View) -> Unit {
    override fun invoke(v: android.view.View) {
        guideHost.step1ClView.visibility = android.view.View.GONE
        val event = GuideStepEvent(2)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(GuideStepEvent::class.java.name, event)
    }
}
