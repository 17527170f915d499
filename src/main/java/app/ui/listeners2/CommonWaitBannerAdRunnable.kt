/*
 * Sizes the wait dialog's banner ad view from its ad layout width times a ratio and makes that
 * layout visible.
 */
package app.ui.listeners2

import android.view.View
import com.velteZa.lucky.databinding.DialogCommonWaitCoinBinding

class CommonWaitBannerAdRunnable(val adView: View, val binding: DialogCommonWaitCoinBinding) :
    Runnable {
    private val ratio = 0f
    override fun run() {
        val layoutParams = adView.layoutParams
        // Because ratio is 0f, the else branch runs and the height is -2, which Android layout
        // params read as WRAP_CONTENT.
        layoutParams.height = if (ratio != 0f) (binding.viewBannerAd.adLayout.width * ratio).toInt() else -2
        binding.viewBannerAd.adLayout.visibility = View.VISIBLE
        adView.layoutParams = layoutParams
    }
}
