package app.task

import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.landator.network.center.entity.model.TypeConfig
import callback.RewardAdCallback
import com.healthandfitness.android.luckysteps.R

/**
 * Turns a reward ad result into the coin report (whose CoinsGainEvent shows the reward dialog), passing the ad's value as ecpm with isVideo set
 * to true. onFinished is handed on to the report rather than called on success.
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
        ToastUtils.showShort(R.string.Home_ChangeCoins_Content2)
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
        task.updateCoins(
            activity = activity,
            config = config,
            gameType = rewardType,
            isToday = showDialog,
            coinType = adKey,
            extraCoins = value,
            onResult = onReward,
            onDismiss = onFinished,
            isVideo = true,
        )
    }
}
