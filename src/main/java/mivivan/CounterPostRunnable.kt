/*
 * Posts a GuideStepEvent for the step after the stored new-user guide step.
 */
package mivivan

import android.view.View
import app.event.GuideStepEvent
import app.permission.AppPrefs
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

/**
 * Posts the step that follows the current new-user guide step.
 */
internal class CounterPostRunnable(controlView: View) : Runnable{
    override fun run() {
        // A stored step of 2 posts step 3; the stored value itself is left unchanged.
        val event = GuideStepEvent(AppPrefs.showNewUserGuidStep + 1)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(GuideStepEvent::class.java.name, event)
    }
}
