/*
 * Handles the dialog's get click. It logs analytics with the type, then calls claimReward with the
 * config, the number 1, the tag strings for both dialogs and a NewUserGiftResultHandler. That
 * handler either dismisses the dialog or reports the finish, depending on the result.
 */
package app.task

import androidx.core.graphics.a_2
import analytics.AppAnalytics
import com.landator.network.center.entity.model.TypeConfig
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog

/**
 * Handles "Get" button click in New User Gift dialog: reports analytics and triggers the coins-request
 * flow with ad factor.
 */
class GetClickHandler(
    private val type: Int,
    private val task: NewUserGiftTask,
    private val config: TypeConfig?,
    private val onFinished: Runnable?
) : (NewUserGiftDialog) -> Unit {
    override fun invoke(dialog: NewUserGiftDialog) {
        AppAnalytics.logEventWithPairs(
            "Home_NewUserReward_Get_Click", Pair("From", a_2.a(type))
        )
        // The task's context is cast to BaseVmActivity, so any other context throws
        // ClassCastException.
        task.claimReward(
            task.context as BaseVmActivity<BaseViewModel>,
            config,
            1,
            "NewUserGift",
            "NewUserGift_Dialoge1",
            "NewUserGift2",
            "NewUserGift_Dialoge2",
            false,
            type,
            NewUserGiftResultHandler(task, type, dialog, onFinished)
        )
    }
}
