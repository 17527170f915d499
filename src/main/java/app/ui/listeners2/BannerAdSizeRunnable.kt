/*
 * Sets the banner ad view's height from the ad layout's width times a ratio, then makes that
 * layout visible.
 */
package app.ui.listeners2

import android.view.View
import com.velteZa.lucky.databinding.DialogAddStepBinding

class BannerAdSizeRunnable(val adView: View, val binding: DialogAddStepBinding) :
    Runnable {
    private val ratio = 0f
    override fun run() {
        val layoutParams = adView.layoutParams
        // With ratio fixed at 0f the else branch applies, so height becomes -2, Android's
        // WRAP_CONTENT.
        layoutParams.height = if (ratio != 0f) (binding.bannerAd.adLayout.width * ratio).toInt() else -2
        binding.bannerAd.adLayout.visibility = View.VISIBLE
        adView.layoutParams = layoutParams
    }
}
