// Part of the stand-in for AppLovin MAX's full-screen ads (an ad service, not rebuilt here): a load
// answers after a short post on the main Looper with an ad paying the given revenue; a show
// reports the ad displayed and paid for, lets the subclass add its own reports, and closes it when
// the time it stays on screen has passed.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAdStandIn {
    static final long STEP_MS = 100L;

    final String adUnitId;
    private final double revenue;
    private final long shownMs;
    final Handler main = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;
    private boolean loading;

    FullscreenAdStandIn(String adUnitId, double revenue, long shownMs) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
        this.shownMs = shownMs;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        if (loaded != null || loading) return;
        loading = true;
        main.postDelayed(() -> {
            loading = false;
            loaded = new MaxAd(adUnitId, null, revenue);
            if (listener != null) listener.onAdLoaded(loaded);
        }, STEP_MS);
    }

    public void showAd() {
        MaxAd ad = loaded;
        if (ad == null) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(null, new MaxError(-1, "No ad is loaded"));
            });
            return;
        }
        loaded = null;
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onShown(ad);
            main.postDelayed(() -> {
                if (listener != null) listener.onAdHidden(ad);
            }, shownMs);
        });
    }

    void onShown(MaxAd ad) {
    }
}
