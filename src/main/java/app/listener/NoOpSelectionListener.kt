package app.listener

import admodel.Ad

/** A SelectionListener whose callbacks do nothing; callers override the ones they need. */
open class NoOpSelectionListener : SelectionListener {
    override fun onStart() {
    }

    override fun onSelect(platform: Ad) {
    }

    override fun onCount(count: Int?) {
    }

    override fun onAmount(platform: Ad, amount: Double) {
    }
}
