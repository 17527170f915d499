/*
 * Handles the outcome of a rewarded ad shown from IncomeFragment. On a reward it posts a
 * SignInEvent, logs the wall dialog as shown, and reports the reward amount to GoldCoinCenter with
 * type 9 and source "WallFinish". Success hides the task progress and posts a CoinsGainEvent,
 * while failure posts a CoinsRefreshEvent. A failed ad only shows a short toast.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import analytics.AppAnalytics
import androidx.appcompat.app.AppCompatActivity
import callback.RewardAdCallback
import model.CoinsGainEvent
import app.event.CoinsRefreshEvent
import app.event.SignInEvent
import app.goldcoin.GoldCoinCenter
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.fragment.home.IncomeFragment
import kotlinx.coroutines.launch

class IncomeCoinsCallback(
    private val fragment: IncomeFragment,
) : RewardAdCallback() {
    override fun onAdReward(amount: Double) {
        // The coroutine is tied to the fragment's lifecycle scope and is cancelled when the
        // fragment is destroyed.
        fragment.lifecycleScope.launch {
            val event = SignInEvent()
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(SignInEvent::class.java.name, event)
            AppAnalytics.instance.logEventWithPairs(
                "WallDialoge_Show",
                Pair("Style", "Gold Arrived")
            )
            GoldCoinCenter.reportCoins(
                fragment.requireActivity() as AppCompatActivity,
                9,
                true,
                amount,
                "WallFinish",
                { addCoins ->
                    IncomeFragment.hideTaskProgress(fragment)
                    // The amount handed to this success callback is posted along with the
                    // analytics labels used for the dialog click.
                    val event = CoinsGainEvent(
                        addCoins,
                        "Wall_Dialoge",
                        "WallDialoge_Click",
                        Pair("Style", "Gold Arrived"),
                        null,
                    )
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        CoinsGainEvent::class.java.name,
                        event
                    )
                },
                { errorCode ->
                    if (errorCode == -105) {
                        // Only error code -105 also hides the progress, but every failure reaching
                        // this callback still posts a CoinsRefreshEvent.
                        IncomeFragment.hideTaskProgress(fragment)
                    }
                    val event = CoinsRefreshEvent()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        CoinsRefreshEvent::class.java.name,
                        event
                    )
                },
            )
        }
    }

    override fun onAdFailed(value: Long) {
        ToastUtils.showShort(R.string.Home_ChangeCoins_Content4)
    }
}
