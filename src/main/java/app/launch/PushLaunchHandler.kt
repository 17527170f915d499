/*
 * Chooses how a splash launch proceeds, then records launch bookkeeping. A launch counts as a
 * reward return if the intent extra says so, if the push is one of the two retention pushes, or if
 * a rewarded ad is loaded and the app went to background under a minute ago. A reward return while
 * the app is running just closes the splash. Otherwise it goes home directly or shows the
 * open-screen ad. It then stores the launch time, clears push notifications and checks sign-in in
 * the background.
 */
package app.launch

import app.invite.SignInRepository
import app.reward.activity.SplashActivity
import app.ads3.AdManager
import android.app.NotificationManager
import android.content.Context
import app.AppConfig
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.model.PushType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notification.PushCenter
import app.permission.AppPrefs
import java.io.Serializable
import kotlin.jvm.internal.Ref

class PushLaunchHandler(
    private val activity: SplashActivity,
    private val pushType: Serializable?,
    private val pushRef: Ref.ObjectRef<Serializable?>,
    private val isColdStart: Boolean
) {
    suspend operator fun invoke() {
        val adManager = AdManager
        val rewardAdReadyOnEntry = adManager.hasRewardedAd()
        val now = System.currentTimeMillis()
        // The logged ad state is sampled on entry; the decision below queries it again.
        com.google.gson.b_2.w("激励广告是否显示:" + rewardAdReadyOnEntry + "，距放后台间隔：" + (now - AppPrefs.appBackgroundTime))

        var effectiveFromReward = activity.intent.getBooleanExtra("key_source_reward_retention", false)
        if (!effectiveFromReward) {
            val serializablePushType = pushType as? PushType
            if (serializablePushType != null && (serializablePushType.id == PushObject.AD_REWARD_RETENTION.id || serializablePushType.id == PushObject.AD_INTER_RETENTION.id)) {
                effectiveFromReward = true
            } else {
                // Example: backgrounded 30000 ms ago with a rewarded ad loaded gives true; 60000
                // ms or more gives false.
                effectiveFromReward = adManager.hasRewardedAd() && (System.currentTimeMillis() - AppPrefs.appBackgroundTime < 60000)
            }
        }

        val updateConfig = (activity.getApplication() as AppConfig).isAppRunning()
        // Both parts are required; if both hold, the activity just finishes and shows nothing.
        val skipAd = effectiveFromReward && updateConfig
        if (skipAd) {
            activity.finish()
        } else {
            val shouldShowDirect = SplashActivity.isSkipAd(activity, pushType, pushRef.element)
            // Going home directly needs all three: isSkipAd true, no reward return, and a warm
            // start; every other case shows the open-screen ad.
            if (shouldShowDirect && !effectiveFromReward && !isColdStart) {
                SplashActivity.goToHome(activity, false)
            } else {
                activity.showOpenScreenAd()
            }
        }

        val launcherTime = System.currentTimeMillis()
        AppPrefs.launcherAppTime = launcherTime
        // A failed write is only printed, so the launch continues.
        try {
            MMKV.defaultMMKV().encode("key_launcher_app_time", launcherTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val notifManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels each notification in the default push queue plus both retention pushes.
        for (push in PushCenter.createDefaultPushQueue()) {
            notifManager.cancel(push.notifyId)
        }
        notifManager.cancel(PushObject.AD_REWARD_RETENTION.notifyId)
        notifManager.cancel(PushObject.AD_INTER_RETENTION.notifyId)

        val signInRepository = SignInRepository()
        // Runs on a new IO scope not tied to the activity, and the result is discarded.
        CoroutineScope(Dispatchers.IO).launch {
            signInRepository.isTodayCheckedIn()
        }
    }
}
