// Stand-in for an internal of Chartboost's SDK (its AppSet id listener), named as the obfuscated
// code calls it; only the members this project calls.
package com.chartboost.sdk.impl;

import com.google.android.gms.appset.AppSetIdInfo;

public final class u0_2 {
    /** The app set id and its scope, once Play services has answered. */
    public volatile String appSetId;
    public volatile int appSetScope;

    public static void a(u0_2 listener, AppSetIdInfo info) {
        listener.appSetId = info.getId();
        listener.appSetScope = info.getScope();
    }

    /** The listener's posted step with no answer yet: nothing to store. */
    public static void a(u0_2 listener) {
    }
}
