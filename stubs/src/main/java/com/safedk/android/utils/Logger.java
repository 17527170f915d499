// Stand-in for SafeDK's Logger (part of an ad-monitoring service, not rebuilt here): writes the
// line to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
