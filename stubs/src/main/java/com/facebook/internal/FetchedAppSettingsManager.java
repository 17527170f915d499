// Stand-in for Facebook's FetchedAppSettingsManager (a sign-in service, not rebuilt here): only the
// member the code calls. No app settings are fetched from the service, so there are none to give.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
