/*
 * Opens WithdrawActivity behind a login gate: construction registers a LoginResultLauncher with a
 * callback, and launch() hands control to its runOrLaunch. The callback starts WithdrawActivity
 * only when given true and the fragment's activity is neither finishing nor destroyed, passing
 * defaultTabIndex as an extra.
 */
package withdraw

import android.content.Intent
import androidx.fragment.app.Fragment
import app.account.LoginActivity
import app.account.LoginResultLauncher
import app.wallet.WithdrawActivity
import com.safedk.android.utils.Logger
import launcher.Launcher

class WithdrawLauncher(fragment: Fragment) : Launcher {

    /**
     * Read when the callback fires, not at construction; starts at 0.
     */
    @JvmField
    var defaultTabIndex: Int
    private val launcher: LoginResultLauncher

    override fun launch() {
        launcher.runOrLaunch()
    }

    init {
        defaultTabIndex = 0
        val callback: (Boolean) -> Unit = label@{
            val activity = fragment.requireActivity()
            if (!it || activity.isFinishing || activity.isDestroyed) {
                return@label
            }
            val intent = Intent(activity, WithdrawActivity::class.java)
            intent.putExtra("intent_key_default_selected_tab_index", defaultTabIndex)
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            activity.startActivity(intent)
        }
        launcher = LoginActivity.registerLauncher(fragment,
            "intent_value_from_withdraw", callback) as LoginResultLauncher
    }
}
