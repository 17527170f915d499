// Stand-in for an internal of Firebase Remote Config (its fetch handler), named as the obfuscated
// code calls it; only the members this project calls. Nothing is fetched here (see
// FirebaseRemoteConfig), so it is never made.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class a_2 {
    /** Where the fetch status and time are kept. */
    public final b_3 h;

    public a_2(b_3 h) {
        this.h = h;
    }

    /** The fetch metadata: its preferences and the lock their edits run under. */
    public static final class b_3 {
        public final SharedPreferences a;
        public final Object b = new Object();

        public b_3(SharedPreferences a) {
            this.a = a;
        }
    }
}
