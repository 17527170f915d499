// Stand-in for AppsFlyer's AppsFlyerConversionListener (attribution; the SDK is not served here):
// told the install's conversion data and attribution.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attribution);

    void onAttributionFailure(String error);
}
