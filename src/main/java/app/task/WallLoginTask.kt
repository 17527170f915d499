/*
 * Models the login task card. It counts as completed only when AppPrefs.hasLoginEvent is set and
 * i_2.isLoggedInUser() returns true, and its claim is recorded in OnceTaskStateHelper under id 10.
 * When i_2.isLoggedInUser() is false, a click only logs the go click and returns true. Otherwise
 * it runs the showAdOrCoins reward flow and returns false.
 */
package app.task

import android.content.Context
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import app.goldcoin.OnceTaskStateHelper
import app.invite.TaskKind
import app.permission.AppPrefs

/**
 * 墙页登录任务
 * @param context 上下文
 */
class WallLoginTask(val context: Context) : BaseTask() {
    
    /**
     * 获取任务类型
     */
    override fun getType(): TaskKind = TaskKind.LOGIN
    
    /**
     * 游戏(任务)类型
     */
    override val gameType: Int get() = 10

    /**
     * 是否已完成
     */
    override fun isCompleted(): Boolean = AppPrefs.hasLoginEvent && i_2.isLoggedInUser()
    
    /**
     * 是否已领取奖励
     */
    override fun isUnlocked(): Boolean = OnceTaskStateHelper.isCompleted(10)
    
    /**
     * 获取进度百分比(0.0-1.0)
     */
    override fun getProgress(): Float = if (isCompleted()) 1f else 0f
    
    /**
     * 获取状态文本
     */
    override fun getStatusText(): String = when {
        // Claimed is tested before completed, since a claimed task also satisfies isCompleted.
        isUnlocked() -> context.getString(R.string.Finished)
        isCompleted() -> context.getString(R.string.Invite_Friends_Get)
        else -> context.getString(R.string.Wall_ToFinish)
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
     * 处理任务点击
     */
    override fun onClick(activity: BaseVmActivity<BaseViewModel>, isOutDlg: Boolean): Boolean {
        if (!i_2.isLoggedInUser()) {
            reportGoClick()
            return true
        }
        
        reportGetRewardClick()
        val rewardCallback = { newCoins: Int, newExtraCoins: Boolean, success: Boolean ->
            if (!success) {
                reportFinished(2)
                // Id 10 is the same key isUnlocked reads, so the status turns to Finished.
                OnceTaskStateHelper.markCompleted(10)
            }
        }
        // WallLoginCoins and WallLogin_Dialoge are the keys handed to showAdOrCoins for this task.
        showAdOrCoins(activity, getConfig(), 10, "WallLoginCoins", "WallLogin_Dialoge", rewardCallback)
        return false
    }
}
