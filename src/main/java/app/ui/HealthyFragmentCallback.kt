/*
 * Relays listener callbacks to HealthyFragment: onStart refreshes the banner ad, and onCount sets
 * isVip and swaps the placeholder container for the visible ad layout.
 */
package app.ui

import android.view.View
import app.listener.NoOpSelectionListener
import com.velteZa.lucky.ui.fragment.home.HealthyFragment

class HealthyFragmentCallback(
    private val fragment: HealthyFragment,
) : NoOpSelectionListener() {
    override fun onStart() {
        // Skips the refresh when the activity is gone, destroyed or finishing, or the fragment is
        // hidden.
        if (fragment.activity != null
            && fragment.activity?.isDestroyed != true
            && fragment.activity?.isFinishing != true
            && fragment.isVisible
        ) {
            fragment.updateBannerAd()
        }
    }

    override fun onCount(value: Int?) {
        fragment.isVip = true
        fragment.binding?.viewBannerAd?.apply {
            placeholderAd.adContainer.visibility = View.INVISIBLE
            adLayout.visibility = View.VISIBLE
        }
    }
}
