/*
 * Notification-permission task with gameType 30. Completed means notifications are enabled for the
 * app, and unlocked means the reward was claimed and marked in OnceTaskStateHelper. A click before
 * permission opens the system notification settings. A click after it starts the claim through
 * showAdOrCoins and marks the task from the result callback.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.os.Build
import app.goldcoin.OnceTaskStateHelper
import app.invite.TaskKind
import app.notification.NotificationChannels
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R

/**
 * 通知栏权限任务
 */
class NotifyPermissionTask(private val context: Context) : BaseTask() {

    /** 是否可以显示权限 */
    var isPending: Boolean = false

    /** Run when the user comes back from the settings screen that onClick opened. */
    val refreshAction = Runnable { isPending = true }

    override fun getType(): TaskKind  = TaskKind.NotifyPermission
    override val gameType: Int = 30
    /**
     * Unlocked tracks the claimed reward, not the permission. The two can differ, for example when
     * permission is granted but not yet claimed.
     */
    override fun isUnlocked(): Boolean  = OnceTaskStateHelper.isCompleted(gameType)
    override fun isCompleted(): Boolean  = NotificationChannels.areNotificationsEnabled(context)

    override fun setTimestamp(timestamp: Long) {}

    override fun getExtraCoins(): Long{return 0 }

    override fun getProgress(): Float = if (isCompleted()) 1f else 0f

    /**
     * Status has three states: claimed gives Finished, enabled but unclaimed gives the get label,
     * and anything else gives the to-finish label.
     */
    override fun getStatusText(): String {
        return if (isUnlocked()) context.getString(R.string.Finished)
        else {
            if (isCompleted()) context.getString(R.string.Invite_Friends_Get)
            else context.getString(R.string.Wall_ToFinish)
        }
    }

    override fun getRewardLabel(): String = "+${getRewardAmount()}"

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, share: Boolean): Boolean {
        reportClick(2)
        if (!isCompleted()) {
            // isPending is cleared before leaving for settings, and refreshAction sets it again.
            isPending = false
            reportGoClick()
            val intent = Intent()
            // From Android O the package goes under android.provider.extra.APP_PACKAGE. Earlier
            // versions get app_package and app_uid instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            // NEW_TASK is needed because context may not be an Activity, and starting an activity
            // from a non-Activity context requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            reportGetRewardClick()
            // On the direct path, updateCoins calls the lambda first with isSuccess false right
            // after the report succeeds, so finishing and marking happen there. The later call
            // with true does nothing here.
            showAdOrCoins(activity, getConfig(), 30, "Permission_AllowNotice",
                "Permission_AllowNotice_Dialoge1",
                { type, isEnable, isSuccess ->
                    if (!isSuccess) {
                        // 上报结果事件
                        reportFinished(2)
                        //标记完成
                        OnceTaskStateHelper.markCompleted(30)
                    }
                }, null
            )
        }
        return false
    }
}
