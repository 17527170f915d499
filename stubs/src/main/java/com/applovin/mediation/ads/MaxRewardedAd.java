// Stand-in for AppLovin MAX's MaxRewardedAd (an ad service, not rebuilt here): one instance per
// unit; loads, shows and closes as FullscreenAdStandIn describes (an ad pays 0.02, more than an
// interstitial, and stays on screen for a second). Shown, it plays through and rewards the user
// with an amount of 1, unless the watching user closes it first (closeNextBeforeReward, set by a
// test, holds for one show).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAdStandIn {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    /** What the user watching the next shown ad does: close it before it rewards. */
    public static boolean closeNextBeforeReward;

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, 0.02, 1000L);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onShown(MaxAd ad) {
        if (!(listener instanceof MaxRewardedAdListener)) return;
        MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
        rewarded.onRewardedVideoStarted(ad);
        if (closeNextBeforeReward) {
            closeNextBeforeReward = false;
            return;
        }
        rewarded.onRewardedVideoCompleted(ad);
        rewarded.onUserRewarded(ad, new MaxReward(1));
    }
}
