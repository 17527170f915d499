/*
 * Task card for sharing the app. Progress is AppPrefs.shareAppCount capped at SHARE_TARGET (3),
 * and the claimed state is today's TodayTaskStateHelper record for GAME_TYPE 31. onClick claims
 * the reward once the raw count reaches the target and config exists; otherwise it opens the
 * system share chooser and increments the count. The status text moves from "n/3" to the get
 * label, then to Finished once the record exists.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.os.StrictMode
import android.text.TextUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import app.network.config.AppConfigHelper
import app.invite.TaskKind
import app.permission.AppPrefs
import app.goldcoin.OnceTaskStateHelper
import app.goldcoin.TodayTaskStateHelper

class InviteFriendsTask2(private val context: Context) : BaseTask() {

    override val gameType get() = GAME_TYPE

    override fun getStatusText(): String {
            // The cap keeps the display at 3/3 even when the stored count is higher; for example,
            // a count of 5 shows the get label.
            val sharedCount = AppPrefs.shareAppCount.coerceAtMost(SHARE_TARGET)
            return when {
                // The claimed check comes first, so a claimed task shows Finished whatever the
                // count.
                isUnlocked() -> context.getString(R.string.Finished)
                sharedCount >= SHARE_TARGET -> context.getString(R.string.Invite_Friends_Get)
                else -> "$sharedCount/$SHARE_TARGET"
            }
        }

    override fun isCompleted() = AppPrefs.shareAppCount.coerceAtMost(SHARE_TARGET) >= SHARE_TARGET

    override fun isUnlocked() = TodayTaskStateHelper.hasRecord(GAME_TYPE)

    override fun getExtraCoins() = 0L

    override fun getType() = TaskKind.SHARE

    /**
     * A count of 2 gives 2/3, about 0.67; a claimed task always gives 1.
     */
    override fun getProgress(): Float {
        return if (isUnlocked()) 1f
        else AppPrefs.shareAppCount.coerceAtMost(SHARE_TARGET).toFloat() / SHARE_TARGET
    }

    override fun setTimestamp(timestamp: Long) {
    }

    override fun getRewardLabel(): String {
        return "+${getRewardAmount()}"
    }

    override fun onClick(
        activity: BaseVmActivity<BaseViewModel>,
        isGlobalClick: Boolean
    ): Boolean {
        reportClick(2)
        val shareCount = AppPrefs.shareAppCount

        // This uses the uncapped count, and a null config falls through to the share flow even at
        // the target.
        if (shareCount >= SHARE_TARGET && config != null) {
            reportGetRewardClick()
            claimReward(
                activity,
                config,
                GAME_TYPE,
                "Share",
                "Share_Dialoge1",
                "Share2",
                "Share_Dialoge2",
                false,
                2,
                trackCallback = { _, _, isDouble ->
                    if (!isDouble) {
                        reportFinished(2)
                        OnceTaskStateHelper.markCompleted(GAME_TYPE)
                    }
                }
            )
            // The claim path returns false and the share path returns true.
            return false
        }

        reportGoClick()
        val title = activity.getString(R.string.Invite_Friends_Slogan)
        // A missing config or URL gives an empty string, so the shared text becomes the title plus
        // a trailing newline.
        val url = AppConfigHelper.getAppConf()?.shareurl.orEmpty()
        try {
            // With an empty title no chooser opens, but the count below is still incremented.
            if (!TextUtils.isEmpty(title)) {
                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                builder.detectFileUriExposure()
                val intent = Intent(Intent.ACTION_SEND)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, "$title\n$url")
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Wall_Share)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The count goes up once the chooser is started, even if it threw, whether or not the user
        // finishes sharing.
        AppPrefs.shareAppCount++
        return true
    }


    companion object {
        const val GAME_TYPE = 31
        const val SHARE_TARGET = 3
    }
}
