/*
 * Suspending follow-up that waits 300 ms and only continues for a valid, unblocked activity. With
 * no rewarded show in progress, it shows an ad-retention push. Otherwise it opens RewardActivity
 * and shows the push if the activity has not been closed one second later;
 * RewardActivity.isShowing is cleared on both paths.
 */
package ad.reward

import android.app.Activity
import android.content.Intent
import app.notification.PushCenter
import kotlinx.coroutines.delay
import app.channel.ChannelFlags
import rewardui.RewardActivity

suspend fun showRewardHomeTip(activity: Activity, helper: AdHelper) {
    val tip = "BackgroundAdRewardHomeTip"
    delay(300L)
    if (!ChannelFlags.isActivityValid(activity) || ChannelFlags.isActivityBlocked(activity)) return
    helper.apply {
        com.google.gson.internal.c_2.r("$tip show", "AdHelper")
        retryCount++
        if (!isRewarding()) {
            PushCenter.showAdRetentionPush(activity, isRewarding()) // 推送通知
            RewardActivity.isShowing = false
            return  // 非激励直接结束
        }
        val intent = Intent()
        intent.putExtra("key_reward", isRewarding())
        intent.setClass(activity, RewardActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // 重置标志位
            RewardActivity.isClosed = false
            // isClosed is reset just before the launch so the one-second check reflects this
            // launch only; if the start throws, the exception is swallowed and the check still
            // runs.
            activity.startActivity(
                intent
            ) // 启动 RewardActivity，参数标识是否为激励广告
        } catch (e: Exception) {
        }
        delay(1000)  // 等待 1 秒后检查标志位

        if (!RewardActivity.isClosed) {
            PushCenter.showAdRetentionPush(activity, isRewarding())  // 推送通知
        }
        RewardActivity.isShowing = false  // 重置标志
    }
}
