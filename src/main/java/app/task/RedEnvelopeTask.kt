/*
 * Red envelope task with a daily claim count and a server-time cooldown. loadConfig must run
 * first: it sets maxCount from the configured frequency (default 5) and doneCount from today's
 * filtered records. Before that, both are 0, so the task reads as completed. getExtraCoins returns
 * the remaining cooldown in milliseconds from getLeftCdTime. onClick uses it to choose between a
 * cooldown toast and claimReward.
 */
package app.task

import android.content.Context
import app.event2.ServerTimeInterceptor
import app.invite.TaskWallRepository
import app.goldcoin.TodayTaskStateHelper
import app.network.config.AppConfigHelper
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import app.invite.TaskKind
import kotlin.math.min

class RedEnvelopeTask(private val context: Context) : BaseTask() {

    var doneCount: Int = 0
    var maxCount: Int = 0

    override val gameType get() = GAME_TYPE
    override fun getStatusText(): String = if (isCompleted()) context.getString(R.string.Finished) else "$doneCount/$maxCount"
    /**
     * loadConfig caps doneCount at maxCount, so equality marks the end of today's claims.
     */
    override fun isCompleted() = doneCount == maxCount
    override fun isUnlocked() = doneCount == maxCount
    override fun getExtraCoins(): Long {
        // No app config means null here and a result of 0, which onClick treats as no cooldown.
        return getLeftCdTime() ?: 0L
    }

    override fun getType() = TaskKind.RED_ENVELOPES
    override fun getProgress(): Float {
        // The zero guard covers the state before loading; 2 of 5 gives 0.4.
        return if (maxCount == 0) 0f else doneCount / maxCount.toFloat()
    }

    override fun setTimestamp(timestamp: Long) {
    }

    override fun getRewardLabel(): String {
        // The label spans one envelope up to the full daily total; baseCoin 100 with frequency 5
        // gives "+100-500".
        return "+${config?.baseCoin ?: 0}-${getRewardAmount()}"
    }

    override fun getRewardAmount(): Int {
        // With no config the fallback of 5 still multiplies a baseCoin of 0, so the result is 0.
        val frequency = config?.frequency ?: 5
        return (config?.baseCoin ?: 0) * frequency
    }

    override fun onClick(
        activity: BaseVmActivity<BaseViewModel>,
        isGlobalClick: Boolean
    ): Boolean {
        val coolDownTime = getExtraCoins()
        if (coolDownTime > 0L) {
            reportClick(2)
            ToastUtils.showShort(R.string.CD_Toast)
        } else {
            // The empty Runnable means no follow-up action after this claim.
            claimReward(Runnable { }, 2, false)
        }
        return false
    }

    suspend fun loadConfig() = apply {
        maxCount = config?.frequency ?: 5
        val filteredRecords = TodayTaskStateHelper.getFilteredRecords(GAME_TYPE)
        // min stops extra records from pushing the progress above 1.
        doneCount = min(filteredRecords?.size ?: 0, maxCount)
    }


    /**
     * 点击领取红包
     */
    fun claimReward(onInitiatePayment: Runnable, source: Int, isGlobalClick: Boolean) {
        // The context must be a BaseVmActivity, or this cast throws ClassCastException.
        val activity = context as BaseVmActivity<BaseViewModel>
        reportClick(source)
        reportGetRewardClick()

        val logCategory = "Home_RedBag1"
        val logEvent = "HomeRedBag_Get1"
        val loadingDialogEventId = "Home_RedBag"
        val dialogTitle = "HomeRedBag_Get"
        // onInitiatePayment is passed both to RedEnvelopeCallback and to RunnableAction.
        claimReward(activity, config, GAME_TYPE, logCategory, logEvent, loadingDialogEventId, dialogTitle, isGlobalClick, source,
            RedEnvelopeCallback(this, source, onInitiatePayment),
            RunnableAction(onInitiatePayment)
        )

    }

    /**
     * 获取红包cd时间
     */
    fun getLeftCdTime(): Long? {
        val appConf = AppConfigHelper.getAppConf() ?: return null
        val cdTime = appConf.redEnvelopeCdTime
        val lastRedEnvelopeTime = TaskWallRepository.lastRedEnvelopeTime
        val serverTimeInterceptor = ServerTimeInterceptor.currentServerTime()
        // This is the time elapsed since the last envelope, in milliseconds of server time.
        val leftCdTime = serverTimeInterceptor - lastRedEnvelopeTime
        val result: Long
        // cdTime is scaled by 1000, so it is read as seconds; with cdTime 600 and 200000 ms
        // elapsed, the result is 400000 ms left.
        if (leftCdTime < (cdTime * 1000).toLong()) {
            c_2.s( "getRedEnvelopeCdTime serverTime=$serverTimeInterceptor, cdTime=$lastRedEnvelopeTime  leftCdTime=$leftCdTime < cdTime[$cdTime]")
            result =  (cdTime * 1000).toLong() - leftCdTime
        } else {
            c_2.s( "getRedEnvelopeCdTime serverTime=$serverTimeInterceptor, cdTime=$lastRedEnvelopeTime  leftCdTime=$leftCdTime >= cdTime[$cdTime]")
            // Once the full cooldown has passed, the result is 0, not a negative value.
            result = 0L
        }
        return result
    }

    companion object {
        const val GAME_TYPE = 8
    }


}
