/*
 * When run while the shared flag is still false, this runs the fallback task. It also reports an
 * error for the stored ad, if one is set, with code -1, and logs a Firebase event named after the
 * ad name.
 */
package ad.reward

import admodel.Ad
import admodel.AdType
import android.os.Bundle
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.b_2
import app.bootstrap.AppInitProvider

class AdShowFailReporter(
    private val flag: BooleanRef,
    private val fallbackTask: ObjectRef<Runnable>,
    private val failTask: ObjectRef<Ad>,
    private val adName: String,
    private val reporter: AdHelper,
    private val adType: ObjectRef<AdType>
) : Runnable {
    override fun run() {
        // The Ref holders are read at run time, so setting the flag true before this runs
        // suppresses all of it.
        if (!flag.element) {
            fallbackTask.element.run()
            failTask.element?.let { reporter.reportAdError(adName, it, adType.element, -1, "") }

            val firebaseEventName = "AD_Show_fail_${adName}"
            val bundle = Bundle()
            FirebaseAnalytics.getInstance(AppInitProvider.application).logEvent(firebaseEventName, bundle)

            b_2.x("event $firebaseEventName", "AgentReport")
        }
    }
}
