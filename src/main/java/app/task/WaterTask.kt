/*
 * Models a drink-water task whose gameType is the sysType passed in, with current and total cups
 * loaded from HealthyModel by loadConfig. Claim state comes from today's records in
 * TodayTaskStateHelper: type 14 needs one record, and other types need as many as the config
 * frequency. The static startWaterTask is the click entry point. Type 32 shows an interstitial
 * first when one is ready and otherwise goes straight to showWaterReward, while other types run
 * WaterRewardCoroutine in the activity's lifecycle scope. showWaterReward grants coins through
 * updateCoins and may offer a doubling ad.
 */
package app.task

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.ads3.AdManager
import app.goldcoin.TodayTaskStateHelper
import app.invite.TaskKind
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import kotlinx.coroutines.launch
import event.RewardEvent

/**
 * 喝水奖励跟今日绑定
 * @param context 上下文
 * @param sysType 水类型代码
 */
class WaterTask(
    val context: Context, 
    val sysType: Int,
) : BaseTask() {
    /**
     * 获取任务类型
     */
    override fun getType(): TaskKind = TaskKind.WATER
    
    /**
     * 游戏(任务)类型
     */
    override val gameType: Int get() = sysType

    /**
     * 当前进度
     */
    var current: Int = 0
    
    /**
     * 总量
     */
    var total: Int = 0
    
    /**
     * 是否已完成
     */
    override fun isCompleted(): Boolean = total == current
    
    /**
     * 是否已领取奖励
     */
    override fun isUnlocked(): Boolean {
        return if (sysType == 14) {
            TodayTaskStateHelper.hasRecord(sysType)
        } else {
            val db = TodayTaskStateHelper.getFilteredRecords(sysType) ?: emptyList()
            // With frequency 3, two records give false and three give true. A null config makes
            // the threshold 0, so any list, even an empty one, counts.
            db.count() >= (getConfig()?.frequency ?: 0)
        }
    }
    
    /**
     * 获取进度百分比(0.0-1.0)
     */
    override fun getProgress(): Float = if (total == 0) 0f else current.toFloat() / total.toFloat()
    
    /**
     * 获取状态文本
     */
    override fun getStatusText(): String = when {
        isUnlocked() -> context.getString(R.string.Finished)
        isCompleted() -> context.getString(R.string.Invite_Friends_Get)
        else -> "$current/$total"
    }
    
    /**
     * 获取奖励金币标签
     */
    override fun getRewardLabel(): String = "+${getRewardAmount()}"
    
    /**
     * 获取额外金币
     */
    override fun getExtraCoins(): Long = 0
    
    /**
     * 设置时间戳
     */
    override fun setTimestamp(ts: Long) {
    }

    /**
     * 加载当前喝水量和目标量
     */
    suspend fun loadConfig(): WaterTask {
        // Both fields stay 0 until this runs, and with 0 and 0 isCompleted already returns true.
        val (currentCups, targetCups) = HealthyModel().getAlreadyDrunkCount()
        total = targetCups
        current = currentCups
        return this
    }

    /**
     * 显示喝水奖励对话框
     * 可翻倍时再看广告领取，否则直接完成
     * @param activity 请求任务的 Activity
     * @param coins 基础金币奖励数量
     * @param onComplete 完成任务后的回调
     */
    fun showWaterReward(
        activity: BaseVmActivity<BaseViewModel>,
        coins: Double,
        onComplete: Runnable?
    ) {
        updateCoins(
            activity = activity,
            config = getConfig(),
            gameType = sysType,
            isToday = true,
            coinType = "Water_Dialoge",
            extraCoins = coins,
            onResult = { rewardCoins: Int, canDouble: Boolean, success: Boolean ->
                val adFactor = getConfig()?.adFactor
                if (adFactor != 0f && rewardCoins > 0 && canDouble) {
                    c_2.p("waterReward 2", "StepLog")
                    // Doubling path, taken when adFactor is not 0 (a null config also passes), the
                    // result is positive and doubling is allowed. RewardSuccessCallback then runs
                    // onComplete and posts RewardEvent only on success.
                    showAdWithCallback(
                        activity,
                        null,
                        false,
                        sysType,
                        "Single_Water",
                        "Single_Water_Dialoge",
                        false,
                        RewardSuccessCallback(onComplete)
                    )
                } else if (success) {
                    // Without doubling, the same two steps run here directly when the grant
                    // succeeded.
                    onComplete?.run()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(
                            RewardEvent::class.java.name,
                            RewardEvent()
                        )
                }
            },
        )
    }

    /**
     * 处理任务点击
     */
    override fun onClick(activity: BaseVmActivity<BaseViewModel>, isOutDlg: Boolean): Boolean {
        // Clicks from the task list use source 2 and leave goalCups and onComplete at their
        // defaults.
        startWaterTask(
            task = this,
            activity = activity,
            source = 2,
        )
        return false
    }

    companion object {
        /**
         * 开始喝水任务
         * @param task 当前任务
         * @param activity 当前活动
         * @param source 点击来源
         * @param goalCups 用于广告位名称的杯数
         * @param onComplete 完成回调
         */
        fun startWaterTask(
            task: WaterTask,
            activity: BaseVmActivity<BaseViewModel>,
            source: Int,
            goalCups: Int = 0,
            onComplete: Runnable? = null
        ) {
            // The click is logged with the given source before either branch.
            task.reportClick(source)
            // 类型 32 先看广告，没有可用广告时直接显示奖励
            if (task.sysType == 32) {
                if (AdManager.hasInterstitialAd()){
                    // goalCups is raised to at least 1 for the placement name, so the default 0
                    // gives Water_ing_1.
                    AdManager.showAdWithTimeout(
                        activity,
                        "Water_ing_${Math.max(goalCups, 1)}",
                        WaterRewardDialogHandler(task, activity, onComplete, source)
                    )
                }else{
                    // When no ad is ready, the reward is granted with 0.0 as the base coins.
                    task.showWaterReward(activity, 0.0, onComplete)
                }
            } else {
                activity.lifecycleScope.launch {
                    // Every type other than 32 goes through WaterRewardCoroutine, launched in the
                    // lifecycle scope so it is cancelled with the activity.
                    WaterRewardCoroutine(task, activity, false, source, onComplete).run()
                }
            }
        }
    }
}
