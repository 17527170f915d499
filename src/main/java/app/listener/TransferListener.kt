package app.listener

import admodel.Ad
import admodel.AdType

/**
 * Rewarded ad events: shown (onBind), clicked (onAttach), reward earned (onDetach), closed
 * (onSample), display failed (onNotify), the closing eCPM (onScale) and no ad at all (onTick).
 */
interface TransferListener {
    fun onBind(ad: Ad, type: AdType)

    fun onAttach(ad: Ad, type: AdType?)

    fun onDetach(ad: Ad, type: AdType?)

    fun onSample(rewarded: Boolean, duration: Long, adValue: Double)

    fun onNotify(ad: Ad, errorCode: Int, message: String?)

    fun onScale(adValue: Double)

    fun onTick(elapsed: Long)
}
