/*
 * Dismisses the waiting dialog. If a rewarded or interstitial ad is ready, it posts the shared
 * reward runnable on the main handler, delayed by timer.element. In every case it then hands the
 * placement, the failure runnable and the listener to ScratchAdHelper.showRewardAd.
 */
package ad.reward

import androidx.appcompat.app.AppCompatActivity
import com.velteZa.lucky.ui.dialog.CommonWaitCoinDialog
import kotlin.jvm.internal.Ref

class ShowRewardAfterDelay(
    private val dialog: CommonWaitCoinDialog?, private val adHelper: AdHelper,
    private val rewardRunnable: Ref.ObjectRef<Runnable>, private val timer: Ref.LongRef,
    private val placeId: String, private val activity: AppCompatActivity, private val failRunnable: Ref.ObjectRef<Runnable>, private val callback: RewardAdListener
) : Runnable {
    override fun run() {
        dialog?.dismissSafely()
        if (adHelper.isRewardedReady() || adHelper.isInterstitialReady()) {
            adHelper.mainHandler.postDelayed(rewardRunnable.element, timer.element)
        }
        app.util.ScratchAdHelper.showRewardAd(adHelper, activity, placeId, failRunnable.element, callback)
    }
}
