package app.listener

import admodel.Ad

/**
 * Native ad events for one place id: a new ad is ready to render (onStart), the network chosen
 * (onSelect), the ad view is in place (onCount) and its revenue (onAmount).
 */
interface SelectionListener {
    fun onStart()

    fun onSelect(platform: Ad)

    fun onCount(count: Int?)

    fun onAmount(platform: Ad, amount: Double)
}
