/*
 * Opens LoginActivity with the caller's source in "intent_key_from" and maps only RESULT_OK to
 * true. A null source makes LoginActivity finish at once, which yields false.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class LoginLauncherContract(val loginSource: String?): ActivityResultContract<Unit?, Boolean>() {
    override fun createIntent(context: Context, input: Unit?): Intent {
        return Intent(context, LoginActivity::class.java).apply {
            putExtra("intent_key_from",loginSource)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
