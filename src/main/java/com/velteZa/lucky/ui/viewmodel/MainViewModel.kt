/*
 * Runs a sign-in through SignInRepository using the current server time, then posts a SignInEvent
 * on the application-scope event bus. Because signIn suspends until the repository call returns,
 * the event is posted only after that call finishes.
 */
package com.velteZa.lucky.ui.viewmodel

import app.event2.ServerTimeInterceptor
import app.invite.SignInRepository
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.event.SignInEvent

class MainViewModel : BaseViewModel() {
    suspend fun signIn(isBuyMode: Boolean?, signType: Int) {
        val runnable: Runnable? = null
        val signInEntity = SignInRepository().signIn(isBuyMode, signType, ServerTimeInterceptor.currentServerTime())
        runnable?.run()
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(SignInEvent::class.java.getName(), SignInEvent())
    }
}
