package app.task

import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.landator.network.center.entity.model.TypeConfig
import callback.RewardAdCallback
import com.healthandfitness.android.luckysteps.R

/**
 * Turns a reward ad result into the reward dialog, passing the ad's value as coins with double set
 * to true. onFinished is handed on to the dialog rather than called on success.
 */
internal class CoinsAdCallback(
    private val onFinished: (() -> Unit)?,
    private val task: BaseTask,
    private val activity: BaseVmActivity<BaseViewModel>,
    private val config: TypeConfig?,
    private val rewardType: Int,
    private val showDialog: Boolean,
    private val adKey: String,
    private val onReward: (Int, Boolean, Boolean) -> Unit,
) : RewardAdCallback() {
    override fun onAdFailed(code: Long) {
        ToastUtils.b(R.string.Home_ChangeCoins_Content2)
        // On failure, a toast is shown and onFinished still runs so the caller can finish.
        // onReward is never called.
        onFinished?.invoke()
    }

    /**
     * 广告观看完成回调
     * @param value 奖励金额
     */
    override fun onAdReward(value: Double) {
        // 显示奖励对话框
        task.showRewardDialog(
            activity = activity,
            config = config,
            type = rewardType,
            showDialog = showDialog,
            id = adKey,
            coins = value,
            rewardCallback = onReward,
            onFinished = onFinished,
            double = true,
        )
    }
}
