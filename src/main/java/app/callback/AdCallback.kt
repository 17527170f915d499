/*
 * Base for ad listeners: a subclass passes as a TransferListener while overriding none, some or
 * all seven callbacks.
 */
package app.callback

import admodel.Ad
import admodel.AdType
import app.listener.TransferListener

/** A TransferListener whose callbacks do nothing; subclasses override the ones they need. */
abstract class AdCallback : TransferListener {
    override fun onBind(ad: Ad, type: AdType) {
    }

    /**
     * Unlike onBind, onAttach and onDetach receive a nullable AdType, so overrides must allow
     * null.
     */
    override fun onAttach(ad: Ad, type: AdType?) {
    }

    override fun onDetach(ad: Ad, type: AdType?) {
    }

    override fun onSample(rewarded: Boolean, duration: Long, adValue: Double) {
    }

    override fun onNotify(ad: Ad, errorCode: Int, message: String?) {
    }

    override fun onScale(adValue: Double) {
    }

    override fun onTick(elapsed: Long) {
    }
}
