package app.task

import admodel.Ad
import app.reflect.ReflectionHelper
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.velteZa.lucky.ui.dialog.CommonADErrorCoinDialog

/**
 * Reward dialog listener for Water task. On success invokes [WaterTask.showWaterReward]; on error shows
 * "ad error coin" dialog whose retry calls [WaterTask.startWaterTask].
 */
class WaterRewardDialogHandler(
    private val task: WaterTask,
    private val activity: BaseVmActivity<BaseViewModel>,
    private val onClose: Runnable?,
    private val reward: Int
) : ReflectionHelper() {
    override fun onError(ad: Ad, p1: Int, p2: String) {
        // Retry restarts the water task with the same reward and onClose. Dismiss runs onClose
        // directly.
        val dialog = CommonADErrorCoinDialog({
            WaterTask.startWaterTask(task, activity, reward, 0, onClose)
        }, {
            onClose?.run()
        }, "Water_Dialoge")
        dialog.showDialog(activity.getSupportFragmentManager())
    }

    override fun onProgress(p1: Double) {
        c_2.p("waterReward 1", "StepLog")
        // p1 is handed unchanged to showWaterReward.
        task.showWaterReward(activity, p1, onClose)
    }
}
