/*
 * Relays listener callbacks to IncomeFragment: onStart shows the banner ad only while the activity
 * is alive and the fragment visible, and onCount records the banner as shown and reveals the ad
 * layout.
 */
package app.ui

import android.view.View
import app.listener.NoOpSelectionListener
import com.velteZa.lucky.ui.fragment.home.IncomeFragment

class IncomeFragmentCallback(
    private val fragment: IncomeFragment,
) : NoOpSelectionListener() {
    override fun onStart() {
        if (fragment.activity != null
            && fragment.activity?.isDestroyed != true
            && fragment.activity?.isFinishing != true
            && fragment.isVisible
        ) {
            fragment.showBannerAdIfVisible()
        }
    }

    override fun onCount(value: Int?) {
        fragment.wasBannerVisible = true
        fragment.binding?.viewBannerAd?.apply {
            placeholderAd.adContainer.visibility = View.INVISIBLE
            adLayout.visibility = View.VISIBLE
        }
    }
}
