/*
 * When run, this task closes the waiting dialog and shows an error dialog tagged "No_AD". The
 * dialog's first action retries the rewarded ad with the same placement, listener and retry count.
 * Its second action reports elapsed time to the listener. The shared timer is read only when that
 * second action fires, so it uses the timer's value at that moment.
 */
package ad.reward

import androidx.appcompat.app.AppCompatActivity
import app.event2.ServerTimeInterceptor
import app.listener.TransferListener
import com.velteZa.lucky.ui.dialog.CommonADErrorCoinDialog
import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog
import kotlin.jvm.internal.Ref

class NoAdFallbackTask(
    private val dialog: CommonWaitCoinDialog?, private val activity: AppCompatActivity, private val adHelper: AdHelper,
    private val placeId: String, private val callback: TransferListener?, private val retryCount: Int,
    private val timer: Ref.LongRef
) : Runnable {
    override fun run() {
        dialog?.dismissSafely()
        val adErrorCoinDialog = CommonADErrorCoinDialog(
            RetryRewardAction(
                adHelper,
                activity,
                placeId,
                callback,
                retryCount
            ), ReportWaitAction(callback, timer), "No_AD"
        )
        adErrorCoinDialog.showDialog(activity.supportFragmentManager)
    }

    class RetryRewardAction(
        private val adHelper: AdHelper, private val activity: AppCompatActivity,
        private val placeId: String, private val callback: TransferListener?, private val retryCount: Int
    ) : () -> Unit {
        override fun invoke() {
            adHelper.showRewardedAd(activity, placeId, callback, retryCount)
        }
    }

    class ReportWaitAction(private val callback: TransferListener?, private val timer: Ref.LongRef) : () -> Unit {
        override fun invoke() {
            // Elapsed time is current server time minus timer.element; for example, 15000 minus
            // 12000 gives 3000.
            callback?.onTick(ServerTimeInterceptor.currentServerTime() - timer.element)
        }
    }
}
