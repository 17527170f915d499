/*
 * Handles a reward result, acting only when the third flag is true: it runs the optional Runnable,
 * then posts a RewardEvent on the application-scope event bus. A false flag does nothing.
 * WaterTask hands it to showAdWithCallback for the doubling ad.
 */
package app.task

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import event.RewardEvent

/**
 * 奖励成功回调实现
 * 用于处理广告观看完成后执行指定动作
 */
internal class RewardSuccessCallback(
    private val onRewarded: Runnable?,
) : (Int, Boolean, Boolean) -> Unit {
    /**
     * 回调实现
     * @param coins 应获得金币
     * @param extraCoins 是否获得额外金币
     * @param isCallback 是否成功
     */
    override fun invoke(
        coins: Int,
        extraCoins: Boolean,
        isCallback: Boolean
    ) {
        if (isCallback) {
            onRewarded?.run()
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                .postEvent(
                    RewardEvent::class.java.name,
                    RewardEvent()
                )
        }
    }
}
