package app.task

import com.landator.network.center.entity.model.TypeConfig
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Ad gate callback used when a reward is about to be shown. If an ad should be shown (and succeeds),
 * we report click then show the coin dialog with a nested callback; otherwise we just forward the
 * original result.
 */
class AdGateHandler(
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
        // All three must hold: a nonzero ad factor, a positive reward and success. Otherwise the
        // result is forwarded as is.
        if (config.adFactor != 0f && reward > 0 && isSuccess) {
            helper.reportClick(position)
            helper.showAdWithCallback(
                activity, null, false, type, title, dialogTag, false,
                { count, second, doubleFlag ->
                    if (doubleFlag) {
                        // Runs only when the dialog reports the double flag. Other closes never
                        // reach onResult from this branch.
                        onResult.invoke(reward, count, true)
                    }
                }, onSkip
            )
        } else {
            // Count is always 0 here, and adSuccess passes through as the third argument.
            onResult.invoke(reward, 0, adSuccess)
        }
    }
}
