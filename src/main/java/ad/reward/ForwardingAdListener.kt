/*
 * Adapts ReflectionHelper events onto an optional AdCallback, mapping each hook to a different
 * callback method; with a null listener every event does nothing.
 */
package ad.reward

import app.callback.AdCallback
import app.reflect.ReflectionHelper
import admodel.Ad
import admodel.AdType

// Forwards interstitial events to an AdCallback
class ForwardingAdListener(private val listener: AdCallback?) : ReflectionHelper() {
    override fun onItemChanged(ad: Ad, type: AdType) {
        listener?.onBind(ad, type)
        // Each item change reaches the listener as onBind followed by onDetach with the same ad
        // and type.
        listener?.onDetach(ad, type)
    }

    override fun onItemRemoved(ad: Ad) {
        listener?.onAttach(ad, AdType.Inter)
    }

    /**
     * The progress value is passed on as onSample's adValue, with rewarded fixed to true and
     * duration to zero.
     */
    override fun onProgress(type: Double) {
        listener?.onSample(true, 0L, type)
    }

}
