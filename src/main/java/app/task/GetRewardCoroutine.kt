/*
 * Starts an invitation reward when the task has a config and is completed: it stores placeId and
 * onCompleted on the task, then shows the ad-or-coins flow. Otherwise onCompleted2 runs.
 */
package app.task

import app.goldcoin.OnceTaskStateHelper
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

fun getRewardCoroutine(
    invitationTask: InvitationTask,
    placeId: String,
    onCompleted: () -> Unit,
    activity: BaseVmActivity<BaseViewModel>,
    rewardType: Int,
    source: String,
    onCompleted2: () -> Unit,
    onCompleted3: () -> Unit
) {
    if (invitationTask.config != null && invitationTask.isCompleted() == true) {
        // InvitationTask.postCoinsRequest reads these two fields and shows its dialog only when
        // both are non-null.
        invitationTask.placeId = placeId
        invitationTask.onDone = onCompleted
        invitationTask.showAdOrCoins(activity, invitationTask.config, rewardType, source, placeId, { _, _ ,b ->
            if (!b) {
                OnceTaskStateHelper.markCompleted(invitationTask.gameType)
                invitationTask.reportFinished(3)
            }
        },
            {
                onCompleted3.invoke()
            }
        )
    } else {
        onCompleted2.invoke()
    }
}
