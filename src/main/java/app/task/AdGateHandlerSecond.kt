/*
 * Decides whether a reward result goes through an ad before reaching onResult. On invoke it either
 * reports the click and opens the ad flow through BaseTask, or forwards the reward directly with a
 * count of 0.
 */
package app.task

import com.landator.network.center.entity.model.TypeConfig
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Second copy of ad gate handler. Same behavior as [AdGateHandler].
 */
class AdGateHandlerSecond(
    private val config: TypeConfig,
    private val helper: BaseTask,
    private val position: Int,
    private val activity: BaseVmActivity<BaseViewModel>,
    private val type: Int,
    private val title: String,
    private val dialogTag: String,
    private val onSkip: () -> Unit,
    private val onResult: (Int, Int, Boolean) -> Unit
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(reward: Int, isSuccess: Boolean, adSuccess: Boolean) {
        // Example: adFactor 0.5, reward 20 and isSuccess true open the ad; reward 0 or adFactor 0
        // skips it.
        if (config.adFactor != 0f && reward > 0 && isSuccess) {
            helper.reportClick(position)
            helper.showAdWithCallback(
                activity, null, false, type, title, dialogTag, false,
                { count, second, doubleFlag ->
                    if (doubleFlag) {
                        // onResult runs only when doubleFlag is true.
                        onResult.invoke(reward, count, true)
                    }
                }, onSkip
            )
        } else {
            onResult.invoke(reward, 0, adSuccess)
        }
    }
}
