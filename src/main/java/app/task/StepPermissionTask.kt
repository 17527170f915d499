/*
 * Rewards granting the activity-recognition permission. Completed means the permission is held,
 * and unlocked means the one-time reward at index 28 was already taken. onClick either requests
 * the permission with StepPermissionCallback or, once it is granted, shows the ad-or-coins reward.
 * The callback records do-not-ask-again denials. On grant it rechecks the permission, then posts a
 * task event and notifies StepService.
 */
package app.task

import android.Manifest
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.goldcoin.OnceTaskStateHelper
import app.invite.TaskKind
import app.permission.AppPrefs
import app.permission.guide.StepPermissionGuideActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import events.TaskTypeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.PermissionCallback
import permissions.PermissionRequester
import stepservice.StepService

class StepPermissionTask(private val context: Context) : BaseTask() {

    companion object {
        const val TASK_INDEX = 28
    }

    override fun isCompleted(): Boolean {
        return PermissionRequester.isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)
    }

    override fun isUnlocked(): Boolean {
        return OnceTaskStateHelper.isCompleted(TASK_INDEX)
    }

    /**
     * Unlocked comes first, so a claimed reward shows Finished whatever the current permission
     * state.
     */
    override fun getStatusText() = when{
        isUnlocked() -> context.getString(R.string.Finished)
        isCompleted() -> context.getString(R.string.Invite_Friends_Get)
        else -> context.getString(R.string.Wall_ToFinish)
    }

    override val gameType: Int get() {
        return TASK_INDEX
    }

    override fun getExtraCoins(): Long = 0L

    override fun getType(): TaskKind = TaskKind.StepPermission

    /**
     * Progress is all or nothing: 1 when the permission is held, otherwise 0.
     */
    override fun getProgress(): Float = if (isCompleted()) 1f else 0f

    override fun setTimestamp(value: Long) {

    }

    override fun getRewardLabel(): String = "+${getRewardAmount()}"

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, fromHome: Boolean): Boolean {
        reportClick(2)
        val shouldClick = PermissionRequester.isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)
        
        // Without the permission, the click requests it and returns true; with it, the reward
        // dialog is shown and false is returned.
        if (!shouldClick) {
            reportGoClick()
            val request = PermissionRequester(activity)
            request.permission(arrayOf(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)))
            request.request(StepPermissionCallback(activity,this@StepPermissionTask))
            return true
        } else {
            reportGetRewardClick()
            showAdOrCoins(
                activity,
                config,
                TASK_INDEX,
                "Permission_Health",
                "Permission_Health_Dialoge1",
                { _, _, result ->
                    if (!(result as Boolean)) {
                        reportFinished(2)
                        OnceTaskStateHelper.markCompleted(TASK_INDEX)
                    }
                },
                null)
        }
        return false
    }

    class StepPermissionCallback(private val activity: BaseVmActivity<BaseViewModel>,private val task: StepPermissionTask) :
        PermissionCallback {
        override fun onDenied(doNotAskAgain: Boolean) {
            com.google.gson.b_2.v("requestPermission onDenied","StepLog")
            
            // 拒绝授权和拒绝 且不在询问，到设置
            if (AppPrefs.isNeverDeniedStepPermission && doNotAskAgain){
                com.google.gson.internal.g_2.o(activity, StepPermissionGuideActivity::class)
            }
            AppPrefs.setNeverDeniedStepPermission(doNotAskAgain)
        }

        override fun onGranted(allGranted: Boolean) {
            com.google.gson.b_2.v("requestPermission onGranted","StepLog")
            // The grant is rechecked. If the permission is still missing, onClick runs again after
            // 100 ms on the activity scope, which starts a new request.
            if (!PermissionRequester.isGranted(activity, Manifest.permission.ACTIVITY_RECOGNITION)){
                com.google.gson.b_2.v("返回是已授权，但实际是没有授权，在走一次流程", "StepLog")
                activity.lifecycleScope.launch {
                    delay(100)
                    task.onClick(activity, false)
                }
            }else {
                // fire event
                val event = TaskTypeEvent(null)
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(TaskTypeEvent::class.java.name, event)

                StepService.sendDefaultAction(activity)
            }
        }

    }
}
