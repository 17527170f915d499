/*
 * Tracks the tiger game as a reward task. initialize loads the plays left, the total plays and the
 * cooldown from TigerRepository, and it has to run first because all three start at zero. The
 * derived done count feeds progress, status and completion. A positive cooldown, which
 * setTimestamp can replace, stops onClick from opening the game.
 */
package app.task

import android.content.Context
import app.invite.TaskKind
import app.launcher.ActivityLauncher
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import app.tiger.TigerRepository
import app.stats.AdPosition
import kotlin.math.max

class GameTigerTask(private val context: Context) : BaseTask() {

    private var cooldown = 0L
    var done = 0
    var total = 0

    suspend fun initialize(): RewardTask {
        val repository = TigerRepository()
        val played = repository.getRemainTimes(false) ?: 0
        total = repository.getTotalCount() ?: 0
        // Done counts plays already used: a total of 10 with 3 left gives done 7, progress 0.7 and
        // status "7/10". A null count falls back to 0.
        done = total - played
        cooldown = repository.getCdTime() ?: 0L
        return this
    }

    override fun getProgress() = if (total == 0) 0f else done.toFloat() / total
    override fun getStatusText() = if (done == total) context.getString(R.string.Finished) else "$done/$total"
    override fun getType(): TaskKind = TaskKind.GAME_TIGER
    /**
     * The factor is floored at 1 and then truncated: baseCoin 50 with taskFactor 1.5 shows "+50-",
     * and with 2.7 shows "+100-".
     */
    override fun getRewardLabel() = "+${(getConfig()?.baseCoin ?: 0) * max(getConfig()?.taskFactor ?: 0f, 1f).toInt()}-${getRewardAmount()}"
    override val gameType get() = 6
    override fun isCompleted() = done == total
    override fun isUnlocked() = done == total
    override fun getExtraCoins() = cooldown
    override fun setTimestamp(value: Long) {
        cooldown = value
    }

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, fromHome: Boolean): Boolean {
        // While the cooldown is above zero, the click only shows a toast and returns false.
        if (cooldown <= 0L) {
            reportGoClick()
            ActivityLauncher.instance.launchByType(activity, AdPosition.TIGER, 4, false)
            return true
        } else {
            ToastUtils.showShort(R.string.CD_Toast)
            return false
        }
    }
}
