// Stand-in for Facebook's FetchedAppSettings (a sign-in service, not rebuilt here): the app
// settings the service sends, with only the member the code reads.
package com.facebook.internal;

public final class FetchedAppSettings {
    private final String restrictiveDataSetting;

    public FetchedAppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }

    /** The JSON rules for parameters that must not be sent with app events; may be null. */
    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }
}
