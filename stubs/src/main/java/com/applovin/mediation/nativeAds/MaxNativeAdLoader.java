// Stand-in for AppLovin MAX's MaxNativeAdLoader (an ad service, not rebuilt here): a load answers
// after a short post on the main Looper with a native ad of plain texts; render fills a
// MaxNativeAdView's views with them and reports a click on its call-to-action button.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.postDelayed(() -> {
            MaxAd ad = new MaxAd(adUnitId, new MaxNativeAd("Ad", "", "AppLovin", "Open"), 0.002);
            if (listener != null) listener.onNativeAdLoaded(null, ad);
        }, 100L);
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null || ad.getNativeAd() == null) return false;
        MaxNativeAd nativeAd = ad.getNativeAd();
        MaxNativeAdViewBinder binder = view.binder;
        view.setText(binder.titleTextViewId, nativeAd.getTitle());
        view.setText(binder.bodyTextViewId, nativeAd.getBody());
        view.setText(binder.advertiserTextViewId, nativeAd.getAdvertiser());
        view.setText(binder.callToActionButtonId, nativeAd.getCallToAction());
        View button = binder.callToActionButtonId == 0 ? null : view.findViewById(binder.callToActionButtonId);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener != null) listener.onNativeAdClicked(ad);
            });
        }
        return true;
    }

    public void destroy(MaxAd ad) {
    }
}
