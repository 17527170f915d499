/*
 * Receives AppsFlyer attribution callbacks. When conversion data arrives, it marks the data ready
 * and retries the sign-up report with the stored user ID. Only the success callback acts; the
 * other three only null-check the callback.
 */
package app.event2;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;

public final class AppsFlyerListener implements AppsFlyerConversionListener {
    public final ConversionCallback callback;

    public AppsFlyerListener(ConversionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> cachedData) {
        ConversionCallback callback = this.callback;
        // The callback must be a SignUpCallback; any other ConversionCallback makes the cast below
        // throw.
        Objects.requireNonNull(callback);
        // Set before calling trySignUp, which returns at once while this flag is false.
        AppsFlyerTracker.conversionDataReady = true;
        Context context = ((AppsFlyerTracker.SignUpCallback) callback).context;
        // The context is the one passed to initAppsFlyer; trySignUp also rejects a null context.
        if (context != null) {
            EventConfig config = EventConfig.instance;
            String userId = config.getUserId();
            AppsFlyerTracker.trySignUp(context, userId);
        }
    }

    @Override
    public final void onConversionDataFail(String error) {
        Objects.requireNonNull(this.callback);
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> attribution) {
        Objects.requireNonNull(this.callback);
    }

    @Override
    public final void onAttributionFailure(String error) {
        Objects.requireNonNull(this.callback);
    }
}
