package ad.reward

import android.os.Bundle
import analytics.AppAnalytics
import app.bootstrap.AppInitProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.listener.SelectionListener
import adcore.Ad
import adcore.AdType

/**
 * Wraps a SelectionListener to log analytics for one place id, forwarding some callbacks and
 * replacing others.
 */
class MixAdReporter(
    private val delegate: SelectionListener?,
    private val reportType: AdType,
    private val helper: AdHelper,
    private val placeId: String
) : SelectionListener {
    override fun onStart() {
        // onStart and onCount need a non-null delegate; a null one throws here.
        delegate!!.onStart()
    }

    override fun onSelect(platform: Ad) {
        // Selection is only reported, never forwarded.
        helper.reportAdShow("Sum_AdError_Show", placeId, platform, AdType.Mix)
    }

    override fun onCount(integer: Int?) {
        // The place id is part of the event name, e.g. "home" gives "Sum_MixAd_Show_Prepare_home".
        val eventId = "Sum_MixAd_Show_Prepare_${placeId}"
        FirebaseAnalytics.getInstance(AppInitProvider.application).logEvent(eventId, Bundle())
        com.google.gson.b_2.x("event $eventId", "AgentReport");
        delegate!!.onCount(integer)
    }

    override fun onAmount(platform: Ad, amount: Double) {
        // For Mix reports the amount is logged but not forwarded; other types forward it and skip
        // the impression events.
        if (reportType == AdType.Mix) {
            AppAnalytics.instance.logEvent2("Ad_Impression", false)
            helper.reportAdShow("Sum_MixAd_Show", placeId, platform, AdType.Mix)
        } else {
            delegate?.onAmount(platform, amount)
        }
        com.google.gson.b_2.y(amount)
        val sumAd = "Sum_MixAd_Show_Success_${placeId}"
        FirebaseAnalytics.getInstance(AppInitProvider.application).logEvent(sumAd, Bundle())
        com.google.gson.b_2.x("event $sumAd", "AgentReport");
    }
}
