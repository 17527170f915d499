// Stand-in for Facebook's FacebookSdk (a sign-in service, not rebuilt here): keeps the application
// context it is initialized with (the stand-in LoginManager initializes it on its first login), the
// SDK's domain, its app id from the manifest and a background executor.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static Context applicationContext;
    private static Executor executor;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext == null) applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) throw new FacebookException("The SDK has not been initialized");
        return applicationContext;
    }

    /** The app id from the manifest's com.facebook.sdk.ApplicationId meta-data; null without one. */
    public static synchronized String getApplicationId() {
        if (applicationContext == null) return null;
        try {
            android.os.Bundle meta = applicationContext.getPackageManager().getApplicationInfo(
                    applicationContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.facebook.sdk.ApplicationId");
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getFacebookDomain() {
        return "facebook.com";
    }

    /** The SDK's background executor: one shared cached pool. */
    public static synchronized Executor getExecutor() {
        if (executor == null) executor = Executors.newCachedThreadPool();
        return executor;
    }

    /** The Graph API version the SDK's URLs name. */
    public static String getGraphApiVersion() {
        return "v16.0";
    }

    /** The client token from the manifest's com.facebook.sdk.ClientToken meta-data, or null. */
    public static String getClientToken() {
        return metaData("com.facebook.sdk.ClientToken");
    }

    private static String metaData(String key) {
        try {
            Context context = getApplicationContext();
            android.os.Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString(key);
        } catch (Exception e) {
            return null;
        }
    }
}
