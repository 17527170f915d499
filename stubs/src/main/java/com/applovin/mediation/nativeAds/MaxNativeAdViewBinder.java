// Stand-in for AppLovin MAX's MaxNativeAdViewBinder (ad service): the app's native ad layout and
// the ids of the views in it that the ad fills.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdViewBinder {
    final View mainView;
    int titleTextViewId;
    int bodyTextViewId;
    int advertiserTextViewId;
    /**
     * Stored, but this stub's render never fills the icon or media views named by these ids,
     * unlike AppLovin MAX, which shows the ad's icon and media there.
     */
    int iconImageViewId;
    int mediaContentViewGroupId;
    int callToActionButtonId;

    private MaxNativeAdViewBinder(View mainView) {
        this.mainView = mainView;
    }

    public static class Builder {
        private final MaxNativeAdViewBinder binder;

        public Builder(View mainView) {
            binder = new MaxNativeAdViewBinder(mainView);
        }

        public Builder setTitleTextViewId(int id) {
            binder.titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            binder.bodyTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            binder.advertiserTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            binder.iconImageViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            binder.mediaContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            binder.callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return binder;
        }
    }
}
