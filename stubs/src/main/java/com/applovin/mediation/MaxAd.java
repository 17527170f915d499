// Stand-in for AppLovin MAX's MaxAd (an ad service, not rebuilt here): the ad the stand-in ad
// objects load; it names its unit, the "AppLovin" network and the revenue its kind pays.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxAd {
    private final String adUnitId;
    private final MaxNativeAd nativeAd;
    private final double revenue;

    public MaxAd(String adUnitId, MaxNativeAd nativeAd, double revenue) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public double getRevenue() {
        return revenue;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
