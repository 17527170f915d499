/*
 * Records a sign-in through SignInRepository at the current server time, passing whether any days
 * were already signed in. It then posts a SignInEvent on the application-scope event bus, keyed by
 * the event's class name.
 */
package app.task

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.invite.SignInRepository
import app.event2.ServerTimeInterceptor
import app.event.SignInEvent

class SignInDialogCoroutine(private val signedDays: Int, private val dayIndex: Int) {
    suspend fun run() {
        val signInRepository = SignInRepository()
        signInRepository.signIn(
            signedDays > 0, dayIndex, ServerTimeInterceptor.currentServerTime()
        )
        val evt = SignInEvent()
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(SignInEvent::class.java.name, evt)
    }
}
