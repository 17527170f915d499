package dialoglistener

import android.view.View
import com.landator.databinding.DialogCommonCoinsTipBinding

/**
 * Sizes the ad card of CommonCoinsTipDialog once it is laid out, as the other dialogs' banner
 * runnables do (app.ui.listeners2.CommonWaitBannerAdRunnable): the card wraps its content.
 */
class CoinsTipPreDrawAction(val adView: View, val binding: DialogCommonCoinsTipBinding) : Runnable {
    override fun run() {
        val layoutParams = adView.layoutParams
        layoutParams.height = -2
        binding.cardAd.visibility = View.VISIBLE
        adView.layoutParams = layoutParams
    }
}
