/*
 * Models the daily watch-ad task. Progress counts rewarded ads watched today against target, and
 * the claim is a today record under id 13 in TodayTaskStateHelper. Below the target, a click shows
 * a rewarded ad. Each reward raises the stored daily count in AppPrefs and copies it into
 * progress, then either opens the reward flow once the target is reached or shows a continue
 * dialog whose action calls onClick again. At or above the target, a click goes straight to
 * showAdOrCoins.
 */
package app.task

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.ads3.AdManager
import callback.RewardAdCallback
import app.goldcoin.TodayTaskStateHelper
import app.invite.TaskKind
import app.permission.AppPrefs
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.CommonLikeDrinkDialog
import kotlinx.coroutines.launch
import events.TaskTypeEvent

/**
 * 看广告任务
 * @param context 上下文
 */
class WatchAdTask(val context: Context) : BaseTask() {
    
    /**
     * 获取任务类型
     */
    override fun getType(): TaskKind = TaskKind.AD

    /**
     * 游戏(任务)类型
     */
    override val gameType: Int get() = 13

    /**
     * 当前进度
     */
    var progress: Int = 0
    
    /**
     * 目标次数
     */
    var target: Int = 0
    
    /**
     * 是否已完成
     */
    override fun isCompleted(): Boolean = target <= progress
    
    /**
     * 是否已领取奖励
     */
    override fun isUnlocked(): Boolean = TodayTaskStateHelper.hasRecord(13)
    
    /**
     * 获取进度百分比(0.0-1.0)
     */
    override fun getProgress(): Float = if (target == 0) 0f else progress.toFloat() / target.toFloat()
    
    /**
     * 获取状态文本
     */
    override fun getStatusText(): String = when {
        // Claimed wins over completed; otherwise the text is a count such as 2/5.
        isUnlocked() -> context.getString(R.string.Finished)
        isCompleted() -> context.getString(R.string.Invite_Friends_Get)
        else -> "$progress/$target"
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
    override fun setTimestamp(ts: Long) {}
    
    /**
     * 处理任务点击
     */
    override fun onClick(activity: BaseVmActivity<BaseViewModel>, isOutDlg: Boolean): Boolean {
        reportClick(2)
        
        // Same test as isCompleted, so with target 0 the reward path is taken at once.
        if (progress >= target) {
            // 任务已完成，显示领取奖励对话框
            val rewardCallback = { newCoins: Int, newExtraCoins: Boolean, success: Boolean ->
                if (!success) reportFinished(2)
            }
            showAdOrCoins(
                activity,
                getConfig(),
                13,
                "WatchADCoins",
                "WatchAD_Dialoge",
                rewardCallback
            )
            return false
        }
        
        // 任务未完成，显示广告
        reportGoClick()
        
        AdManager.showAdWithDefaults(
            activity,
            "WatchADCoins",
            object : RewardAdCallback() {
                override fun onAdReward(value: Double) {
                    // 累计观看次数
                    AppPrefs.setTodayViewAdCount(AppPrefs.todayViewAdCount + 1)
                    // Progress is taken from the stored count rather than incremented locally, so
                    // it stays in step with AppPrefs. For example, a count of 4 with target 5
                    // becomes progress 5 and opens the reward flow.
                    progress = AppPrefs.todayViewAdCount
                    if (progress >= target) {
                        reportGetRewardClick()
                        val rewardCallback = { newCoins: Int, newExtraCoins: Boolean, success: Boolean ->
                            if (!success) reportFinished(2)
                        }
                        // Same keys and callback as the direct reward path in the first branch.
                        showAdOrCoins(activity, getConfig(), 13, "WatchADCoins", "WatchAD_Dialoge", rewardCallback)
                    } else {
                        // Reached only while still below target. The dialog's last argument
                        // appends the count, such as (3/5), to the continue text, and its second
                        // action posts TaskTypeEvent for TaskKind.AD.
                        activity.lifecycleScope.launch {
                            // 显示继续观看的对话框
                            val dialog = CommonLikeDrinkDialog(
                                activity.getString(R.string.done),
                                "",
                                {
                                    // Re-enters onClick, which tests progress against target again
                                    // and shows the next ad.
                                    onClick(activity, false)
                                },
                                {
                                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                                        .postEvent(
                                            TaskTypeEvent::class.java.name,
                                            TaskTypeEvent(TaskKind.AD)
                                        )
                                },
                                activity.getString(R.string.NewUserGuid_Continue)  + "($progress/$target)",
                            )
                            dialog.showDialog(
                                activity.supportFragmentManager
                            )
                        }
                    }
                }
                // Only a toast is shown; progress and the stored count stay as they were.
                override fun onAdFailed(code: Long) {
                    ToastUtils.showShort(R.string.Home_ChangeCoins_Content2)
                }
            },
        )
        return false
    }
}
