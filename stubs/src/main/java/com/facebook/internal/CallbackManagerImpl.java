// Stand-in for Facebook's CallbackManagerImpl (a sign-in service, not rebuilt here). The stand-in
// LoginManager answers without an activity result, so no result is meant for it.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public class CallbackManagerImpl implements CallbackManager {
    public enum RequestCodeOffset {
        Login;

        public int toRequestCode() {
            return 0xface + ordinal();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
