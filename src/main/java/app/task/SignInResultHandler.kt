/*
 * Handles the sign-in outcome as a function of success count, sign-in days and whether more ads
 * remain. With no more ads, it logs the finish, reports the task finished and shows the sign-in
 * dialog in the activity's lifecycleScope. Otherwise it reports success to the optional callback,
 * posts a TaskTypeEvent with a null type and preloads an ad.
 */
package app.task

import analytics.AppAnalytics
import androidx.lifecycle.lifecycleScope
import app.ads3.AdManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import events.TaskTypeEvent

/**
 * 签到结果处理回调
 *
 * 处理签到完成后的结果逻辑，包括触发奖励弹窗或更新UI
 *
 * @property signInTask 签到任务实例
 * @property taskId 任务ID，用于上报完成状态
 * @property activity 宿主Activity，用于协程作用域和广告
 * @property callback 签到完成后的外部回调，传递是否成功给外部
 */
class SignInResultHandler(
    private val signInTask: SignInTask,
    private val taskId: Int,
    private val activity: BaseVmActivity<BaseViewModel>,
    private val callback: ((Boolean) -> Unit)?
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(successCount: Int, signInDays: Int, hasMoreAds: Boolean) {
        if (!hasMoreAds) {
            AppAnalytics.instance.logEvent2("SignIn_Finish",false)
            // Reported before the dialog coroutine starts, so completion is recorded even if the
            // activity is destroyed before the dialog shows.
            signInTask.reportFinished(taskId)
            activity.lifecycleScope.launch {
                SignInDialogCoroutine(signInDays, successCount).run()
            }
        } else {
            // The external callback is only called in this branch; the finished branch never calls
            // it.
            callback?.invoke(true)
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                TaskTypeEvent::class.java.name, TaskTypeEvent(null)
            )
            com.google.gson.internal.c_2.p("签到成功","StepLog")
            if (signInDays==0){
                val id = taskId
            }
            // 预加载广告
            AdManager.preloadAd(activity)
        }
    }
}
