/*
 * Click handler that hides the step-4 container and then posts a GuideStepEvent carrying 5 on the
 * application-scoped event bus.
 */
package app.belretro

import android.view.View
import app.event.GuideStepEvent
import app.guide.BelreTroLayout
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

/**
 * 点击后隐藏第 4 步布局，并通过事件总线发出进入第 5 步的事件。
 */
class NextStepClickListener(private val host: BelreTroLayout) : (View) -> Unit {
    override fun invoke(it: View) {
        host.step4ClView.visibility = View.GONE
        val event = GuideStepEvent(5)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(
                GuideStepEvent::class.java.name,
                event
            )
    }
}
