/*
 * Once the ad SDK reports initialized, immediately preloads an interstitial through
 * InterstitialManager for its fixed placement string.
 */
package ad.reward

import android.app.Activity
import app.ads2.InterstitialManager
import adcore.SdkCallback

class InterstitialShowCallback(private val activity: Activity) : SdkCallback {
        private val placeId: String = "YOUR_AD_UNIT_ID"

        override fun onInitialized() {
            //init success preload quickly
            InterstitialManager.preload(activity, placeId)
        }
    }
