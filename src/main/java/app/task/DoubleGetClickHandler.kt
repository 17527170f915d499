/*
 * Handles the dialog's double-get click. It logs analytics, then, in the activity's lifecycle
 * scope, posts a SignInEvent and asks GoldCoinCenter to report the coins. The success callback
 * marks once-task 1 completed, reports the task finished and opens the ad flow with a
 * NewUserGiftDismissCallback for the dialog. The other callback posts a CoinsRefreshEvent. The
 * task's context must be a BaseVmActivity, or the cast fails.
 */
package app.task

import androidx.core.graphics.a_2
import androidx.lifecycle.lifecycleScope
import analytics.AppAnalytics
import app.invite.TaskKind
import app.goldcoin.GoldCoinCenter
import app.goldcoin.OnceTaskStateHelper
import app.event.CoinsRefreshEvent
import app.event.SignInEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog
import kotlinx.coroutines.launch

/**
 * Receives "double the reward" click from the New User Gift dialog, reports analytics and reports
 * the coins through [GoldCoinCenter].
 */
class DoubleGetClickHandler(
    private val type: Int,
    private val task: NewUserGiftTask,
    private val onFinished: Runnable?
) : (NewUserGiftDialog) -> Unit {
    override fun invoke(dialog: NewUserGiftDialog) {
        AppAnalytics.logEventWithPairs(
            "Home_NewUserReward_DoubleGet_Click", Pair("From", a_2.a(type))
        )
        // Only type 2 also reports the go click.
        if (type == 2) {
            task.reportGoClick()
        }
        val activity = task.context as BaseVmActivity<BaseViewModel>
        // The launched block is tied to the activity's lifecycle, so it is cancelled if the
        // activity is destroyed before it runs.
        activity.lifecycleScope.launch {
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                .postEvent(SignInEvent::class.java.name, SignInEvent())

            GoldCoinCenter.reportCoins(
                activity,
                1,
                true,
                0.0,
                TaskKind.NEW_GIFT.tag ?: "",
                { addCoins ->
                    if (addCoins > 0) {
                        // The finish event is logged only when coins were actually added; the
                        // marking and reporting after it run either way.
                        AppAnalytics.logEvent2("NewUser_Finish1", false)
                    }
                    OnceTaskStateHelper.markCompleted(1)
                    task.reportFinished(type)
                    task.showAdWithCallback(
                        activity, null,
                        false, 1,
                        "NewUserGift2",
                        "NewUserGift_Dialoge2",
                        false,
                        NewUserGiftDismissCallback(dialog, onFinished)
                    )
                },
                { code -> (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(CoinsRefreshEvent::class.java.name, CoinsRefreshEvent()) }
            )
        }
    }
}
