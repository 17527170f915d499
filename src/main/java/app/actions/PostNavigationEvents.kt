/*
 * Posts two events on the application-scoped event bus, each keyed by its class name: first an
 * earning event for the EARNING tab, then a guide step event.
 */
package app.actions

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.EarningEvent
import app.event.GuideStepEvent

object PostNavigationEvents : () -> Unit {
    override fun invoke() {
        // Each post casts the provider's bus to EventBusCore, and that cast throws if the bus is
        // another type.
        val earningEvent = EarningEvent(MainActivity.MainTab.EARNING, 1)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
            EarningEvent::class.java.name,
            earningEvent
        )
        val guideStepEvent = GuideStepEvent(5)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
            GuideStepEvent::class.java.name,
            guideStepEvent
        )
    }
}
