/*
 * Models the home gift-box task. Unlocked, completed and progress all read the same today record
 * for gameType, so the task moves from 0 to 1 once that record exists. Clicking reports the click
 * and opens the gift reward dialog through showGiftDialog.
 */
package app.task

import android.content.Context
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import app.goldcoin.TodayTaskStateHelper
import app.invite.TaskKind

class GiftBoxTask(val context: Context) : BaseTask() {

    override fun getType() = TaskKind.GIFT_BOX

    override fun isUnlocked() = TodayTaskStateHelper.hasRecord(gameType)

    override fun isCompleted() = TodayTaskStateHelper.hasRecord(gameType)

    override fun getProgress() =
        if (TodayTaskStateHelper.hasRecord(gameType)) 1.0f else 0f

    override fun getRewardLabel(): String = "+${getRewardAmount()}"

    override fun getExtraCoins(): Long = 0L

    override fun setTimestamp(l: Long) {

    }

    /**
     * Always returns false after opening the dialog with an empty finish Runnable, source 2 and no
     * ad.
     */
    override fun onClick(act: BaseVmActivity<BaseViewModel>, hasVideo: Boolean): Boolean {
        reportGetRewardClick()
        showGiftDialog(Runnable {}, 2, false)
        return false
    }

    override val gameType get() = 7

    override fun getStatusText(): String {
        return if (isCompleted()) context.getString(R.string.Finished)
        else context.getString(R.string.Wall_ToFinish)
    }

    /**
     * context must be a BaseVmActivity because it is cast for claimReward; with no config, the
     * method returns before reporting the click.
     */
    fun showGiftDialog(callback: Runnable, source: Int, hasAd: Boolean) {
        if (getConfig() == null) return
        reportClick(source)
        claimReward(
            context as BaseVmActivity<BaseViewModel>, getConfig(), 7,
            "Home_Gift",
            "Home_Gift_Dialoge1",
            "Home_Gift2",
            "Home_Gift_Dialoge2",
            hasAd,
            source,
            GiftFinishHandler(this, source, callback)
        )
    }
}
