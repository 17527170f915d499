/*
 * Handles the next button during step three. It hides the step-three overlay and posts a
 * GuideStepEvent carrying 4 on the application-wide event bus, keyed by the event class name.
 */
package app.belretro

import app.event.GuideStepEvent
import app.guide.BelreTroLayout
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

class Step3NextClickHandler(val guideHost: BelreTroLayout) : (android.view.View) -> Unit{
    override fun invoke(v: android.view.View) {
        guideHost.step3ClView.visibility = android.view.View.GONE
        val event = GuideStepEvent(4)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(GuideStepEvent::class.java.name, event)
    }
}
