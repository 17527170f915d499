package app.observer

import android.app.Activity
import androidx.lifecycle.Observer
import app.account.LoginActivity
import app.loading.dismissLoading

/**
 * Ends the login screen on the server's answer. kind 2 is the login screen, the only kind used: a
 * success closes it with RESULT_OK, so the caller's launcher reports true; a failure stays on it
 * with the failure toast.
 */
class ResultObserver(private val activity: LoginActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            activity.dismissLoading()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showLoginFailure()
        }
    }
}
