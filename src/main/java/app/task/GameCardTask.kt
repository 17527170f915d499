/*
 * Exposes the card-game task (gameType 5) to the task list. init must run first: it reads the
 * total, the remaining count and the cooldown from Callbacks.worker, with null read as zero. The
 * progress, status, completion and click methods all use the total, finished and cooldownEnd
 * fields it sets, and setTimestamp can replace the cooldown later.
 */
package app.task

import android.content.Context
import app.invite.TaskKind
import app.launcher.ActivityLauncher
import callback.Callbacks
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import app.stats.AdPosition

/**
 * 看卡牌任务（gameType=5）
 */
class GameCardTask(
    private val context: Context
) : BaseTask() {

    // ===== 协程函数 =====

    /**
     * 初始化：获取总数、完成数和冷却时间
     */
    suspend fun init(): RewardTask {
        // finished is total minus remaining. For example, total 5 and 2 remaining give finished 3,
        // progress 0.6 and status "3/5".
        val completed = Callbacks.worker.getRemainTimes(false) ?: 0
        total = Callbacks.worker.getTotalCount() ?: 0
        finished = total - completed
        cooldownEnd = Callbacks.worker.getCdTime() ?: 0L
        return this
    }

    // ===== BaseTask 必须实现的抽象属性 =====

    override fun getProgress(): Float = if (total != 0) finished.toFloat() / total else 0f

    override fun getStatusText(): String = if (finished == total) context.getString(R.string.Finished) else "${finished}/${total}"

    override fun getRewardLabel(): String {
            val baseCoin = getConfig()?.baseCoin ?: 0
            // The factor is raised to at least 1 and then truncated. With baseCoin 10, factor 2.5
            // gives "+20-…" and factor 0.5 gives "+10-…".
            return "+${baseCoin * Math.max(getConfig()?.taskFactor ?: 0f, 1f).toInt()}-${getRewardAmount()}"
        }

    override fun isCompleted(): Boolean = finished == total

    override fun isUnlocked(): Boolean = finished == total

    override fun getExtraCoins(): Long = cooldownEnd

    override fun getType(): TaskKind = TaskKind.GAME_CARD

    override val gameType: Int
        get() = 5

    // ===== 重写方法 =====

    override fun setTimestamp(timestamp: Long) {
        cooldownEnd = timestamp
    }

    /**
     * 冷却中则提示并返回 false，否则上报点击并启动卡牌页
     **/
    override fun onClick(activity: BaseVmActivity<BaseViewModel>, confirmed: Boolean): Boolean {
        // Any positive cooldownEnd blocks the click, whether it came from init or setTimestamp.
        if (cooldownEnd > 0L) {
            ToastUtils.showShort(R.string.CD_Toast)
            return false
        }
        reportGoClick()
        // Reached only when there is no cooldown, and only after the go-click is reported.
        ActivityLauncher.instance.launchByType(activity, AdPosition.CARD, 4, false)
        return true
    }

    // ===== 任务专有属性 =====

    var total = 0
    var finished = 0
    var cooldownEnd: Long = 0L // 冷却时间，>0 时不可点击
}
