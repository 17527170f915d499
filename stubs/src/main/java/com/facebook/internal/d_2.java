// Stand-in for Facebook's callback manager internals (a sign-in service, not rebuilt here) under the
// obfuscated name a merged callback calls: the request code of a login's activity result, the same
// as CallbackManagerImpl's.
package com.facebook.internal;

public final class d_2 {
    private d_2() {
    }

    public enum c_2 {
        Login;

        /** The request code. */
        public int a() {
            return CallbackManagerImpl.RequestCodeOffset.valueOf(name()).toRequestCode();
        }
    }
}
