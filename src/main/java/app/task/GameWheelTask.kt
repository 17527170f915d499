/*
 * Tracks the wheel game as a reward task. initialize reads the plays left from AdFacade and reads
 * the total plays and the cooldown from its controller. It has to run first because all three
 * start at zero. Done and total drive progress, status and completion. A positive cooldown, which
 * setTimestamp can replace, stops onClick from opening the game.
 */
package app.task

import android.content.Context
import ads.manager.AdFacade
import app.invite.TaskKind
import app.launcher.ActivityLauncher
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import app.stats.AdPosition
import kotlin.math.max

class GameWheelTask(private val context: Context) : BaseTask() {

    private var cooldown = 0L
    var done = 0
    var total = 0

    suspend fun initialize(): RewardTask {
        val played = AdFacade.instance.fetchRewardCount() ?: 0
        total = AdFacade.instance.controller.getRewardCount() ?: 0
        done = total - played
        cooldown = AdFacade.instance.controller.getTimestamp() ?: 0L
        return this
    }

    /**
     * A zero total gives progress 0 instead of dividing by zero.
     */
    override fun getProgress() = if (total == 0) 0f else done.toFloat() / total
    override fun getStatusText() = if (done == total) context.getString(R.string.Finished) else "$done/$total"
    override fun getType(): TaskKind = TaskKind.GAME_WHEEL
    /**
     * The factor is floored at 1 and then truncated: baseCoin 50 with taskFactor 0.5 or 1.5 gives
     * "+50-", and with 2.7 gives "+100-", followed by the reward amount.
     */
    override fun getRewardLabel() = "+${(getConfig()?.baseCoin ?: 0) * max(getConfig()?.taskFactor ?: 0f, 1f).toInt()}-${getRewardAmount()}"
    override val gameType get() = 4
    override fun isCompleted() = done == total
    override fun isUnlocked() = done == total
    override fun getExtraCoins() = cooldown
    override fun setTimestamp(value: Long) {
        cooldown = value
    }

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, fromHome: Boolean): Boolean {
        if (cooldown <= 0) {
            reportGoClick()
            ActivityLauncher.instance.launchByType(activity, AdPosition.WHEEL, 4, false)
            return true
        } else {
            ToastUtils.showShort(R.string.CD_Toast)
            return false
        }
    }
}
