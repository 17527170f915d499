// Stand-in for AppLovin MAX's MaxNativeAd (an ad service, not rebuilt here): the texts a native ad
// shows in the views its binder names.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private final String title;
    private final String body;
    private final String advertiser;
    private final String callToAction;

    public MaxNativeAd(String title, String body, String advertiser, String callToAction) {
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
