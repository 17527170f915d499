/*
 * Sign-in callback that ignores its Boolean argument and always posts a TaskTypeEvent for SIGN_IN
 * on the application-scope event bus, keyed by the event's class name.
 */
package app.task

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.invite.TaskKind
import events.TaskTypeEvent

class SignInEventPoster(private val signInTask: SignInTask) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val t = TaskTypeEvent(event = TaskKind.SIGN_IN)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(TaskTypeEvent::class.java.name, t)
    }
}
