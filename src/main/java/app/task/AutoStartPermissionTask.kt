/*
 * Models the auto-start permission task card from two stored flags: AppPrefs.openedAutoLaunch
 * decides completion and progress, and OnceTaskStateHelper under id 29 records that the reward was
 * claimed. Until the preference flag is set, a click opens the system auto-launch settings through
 * AutoLaunchPermissionHelper. After that, the same click runs the showAdOrCoins reward flow. The
 * autoLaunched field is cleared before settings open and set again by the autoLaunchAction
 * runnable.
 */
package app.task

import android.content.Context
import app.goldcoin.OnceTaskStateHelper
import app.invite.AutoLaunchPermissionHelper
import app.invite.TaskKind
import app.permission.AppPrefs
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R

/**
 * 自启动权限引导任务
 *
 * @param context 上下文
 */
class AutoStartPermissionTask(
    val context: Context,
) : BaseTask() {

    /**
     * 获取任务类型
     */
    override fun getType(): TaskKind = TaskKind.AutoStartPermission

    /**
     * 游戏(任务)类型
     */
    override val gameType: Int get() = 29

    /**
     * 自启动引导辅助
     */
    val autoLauncher = AutoLaunchPermissionHelper()

    /**
     * 是否进入自启动设置页
     */
    var autoLaunched = false

    /**
     * 是否已完成
     */
    override fun isCompleted(): Boolean = AppPrefs.openedAutoLaunch
    
    /**
     * 是否已领取奖励
     */
    override fun isUnlocked(): Boolean = OnceTaskStateHelper.isCompleted(29)
    
    /**
     * 获取进度百分比(0.0-1.0)
     */
    override fun getProgress(): Float = if (AppPrefs.openedAutoLaunch) 1f else 0f
    
    /**
     * 获取状态文本
     */
    override fun getStatusText(): String = when {
        // Claimed is checked first, because a claimed task also has the flag set and would
        // otherwise show the claim label.
        isUnlocked() -> context.getString(R.string.Finished)
        AppPrefs.openedAutoLaunch -> context.getString(R.string.Invite_Friends_Get)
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
        reportClick(2)

        if (!isCompleted()) {
            reportGoClick()
            // Cleared before opening settings; only autoLaunchAction sets it back to true.
            autoLaunched = false
            autoLauncher.openPermissionSettings(AutoLaunchPermissionHelper.PermissionType.AutoLaunch, activity)
        } else {
            reportGetRewardClick()
            showAdOrCoins(
                activity,
                getConfig(),
                29,
                "Permission_Auto",
                "Permission_Auto_Dialoge1",
                { newCoins, newExtraCoins, success ->
                    if (!success) {
                        reportFinished(2)
                        // Id 29 is the key isUnlocked reads, so after this the status text becomes
                        // Finished.
                        OnceTaskStateHelper.markCompleted(29)
                    }
                }
            )
        }
        return false
    }

    /**
     * 自启动相关回调
     */
    val autoLaunchAction = Runnable { autoLaunched = true }
}
