// Stand-in for AppLovin MAX's MaxInterstitialAd (an ad service, not rebuilt here): loads, shows
// and closes as FullscreenAdStandIn describes; an ad pays 0.01.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAdStandIn {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, 0.01, STEP_MS);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
