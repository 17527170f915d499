package app.observer

import android.app.Activity
import androidx.lifecycle.Observer
import app.account.LoginActivity
import app.loading.dismissLoading
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.UserInfoChangedEvent

/**
 * Ends the login screen on the server's answer. kind 2 is the login screen, the only kind used: a
 * success closes it with RESULT_OK, so the caller's launcher reports true; a failure stays on it
 * with the failure toast. A success also tells the Me tab's header to show the signed-in user.
 */
class ResultObserver(private val activity: LoginActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                .postEvent(UserInfoChangedEvent::class.java.name, UserInfoChangedEvent())
            activity.dismissLoading()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showLoginFailure()
        }
    }
}
