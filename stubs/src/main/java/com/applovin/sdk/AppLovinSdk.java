// Stand-in for AppLovin MAX's AppLovinSdk (an ad service, not rebuilt here): initializing answers
// at once, through a post on the main Looper, with an empty configuration.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private boolean initialized;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }
}
