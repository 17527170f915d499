// Stand-in for Facebook's FacebookSdk (a sign-in service, not rebuilt here): keeps the application
// context it is initialized with; the stand-in LoginManager initializes it on its first login.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext == null) applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) throw new FacebookException("The SDK has not been initialized");
        return applicationContext;
    }
}
