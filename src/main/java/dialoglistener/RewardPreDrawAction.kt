package dialoglistener

import android.view.View
import android.view.ViewGroup
import com.landator.databinding.DialogCommonRewardCoinBinding

/**
 * Runs once before the reward dialog's banner next draws: the ad container wraps the loaded ad
 * and is shown.
 */
class RewardPreDrawAction(
    private val adView: View,
    private val binding: DialogCommonRewardCoinBinding
) : Runnable {
    override fun run() {
        val layoutParams = adView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adView.layoutParams = layoutParams
        binding.viewBannerAd.clAd.visibility = View.VISIBLE
    }
}
