package app.listener

import admodel.Ad
import admodel.AdType

/**
 * Interstitial (or full-screen native) show events: shown, impression, clicked, close check,
 * error, and closed with its eCPM.
 */
interface ItemChangeListener {
    fun onItemChanged(ad: Ad, adType: AdType)

    fun onItemAdded(ad: Ad)

    fun onItemRemoved(ad: Ad)

    fun onRefresh()

    fun onError(ad: Ad, code: Int, message: String)

    fun onProgress(progress: Double)
}
