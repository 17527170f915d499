// Stand-in for AppLovin MAX's MaxAd (an ad service, not rebuilt here): the ad the stand-in ad
// objects load; it names its unit, the "AppLovin" network and a revenue of 0.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxAd {
    private final String adUnitId;
    private final MaxNativeAd nativeAd;

    public MaxAd(String adUnitId, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public double getRevenue() {
        return 0.0;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
