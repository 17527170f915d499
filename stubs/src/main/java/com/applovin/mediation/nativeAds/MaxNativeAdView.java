// Stand-in for AppLovin MAX's MaxNativeAdView (an ad service, not rebuilt here): a frame holding
// the binder's layout, whose text views MaxNativeAdLoader.render fills.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        View main = binder.mainView;
        if (main.getParent() instanceof ViewGroup) ((ViewGroup) main.getParent()).removeView(main);
        addView(main);
    }

    void setText(int id, String text) {
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}
