/*
 * Suspends for 300 ms, then hands the activity and AutoLaunchGuideActivity's class to g_2.o, same
 * as AutoPermissionDelayed.
 */
package app.invite

import androidx.appcompat.app.AppCompatActivity
import app.permission.guide.AutoLaunchGuideActivity
import com.google.gson.internal.g_2
import kotlinx.coroutines.delay

object AutoPermissionRetry {
    suspend fun start(activity: AppCompatActivity) {
        delay(300)
        g_2.o(activity, AutoLaunchGuideActivity::class)
    }
}
