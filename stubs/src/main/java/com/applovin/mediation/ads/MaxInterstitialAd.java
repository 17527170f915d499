// Stand-in for AppLovin MAX's MaxInterstitialAd (an ad service, not rebuilt here): loads, shows
// and closes as FullscreenAdStandIn describes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAdStandIn {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
