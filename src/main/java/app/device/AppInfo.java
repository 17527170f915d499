/*
 * Reads basic facts about the running app: the current process name, the package version and the
 * application-level context. getProcessName tries the API 28 platform call first, then falls back
 * to scanning the running processes for this pid. getVersionCode caches versionCode and
 * versionName in static fields, so the package manager is only queried while versionCode is still
 * 0.
 */
package app.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

/**
 * Basic application metadata helpers.
 */
public final class AppInfo {

    /**
     * Filled as a side effect of getVersionCode and stays empty until that call reads a non-empty
     * name; nothing else here writes it.
     */
    public static String versionName = "";
    public static int versionCode;

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            } catch (Throwable ignored) {
            }
        }

        // Fallback for older platforms, or when the platform call fails or gives an empty name:
        // matches this process id against the ActivityManager list. Any exception, including
        // iterating a null list, ends in null.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess != null && appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static int getVersionCode(Context context) {
        // A code of 0 counts as not yet loaded, so an app whose real versionCode is 0 queries the
        // package manager on each call.
        if (versionCode == 0 && context != null) {
            try {
                PackageInfo packageInfo = null;
                if (versionCode == 0) {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    if (packageInfo.versionCode != 0) {
                        versionCode = packageInfo.versionCode;
                    }
                }

                // versionName is filled in the same pass; packageInfo is reused when it was
                // already fetched above.
                if (TextUtils.isEmpty(versionName)) {
                    if (packageInfo == null) {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    }
                    if (!TextUtils.isEmpty(packageInfo.versionName)) {
                        versionName = packageInfo.versionName;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return versionCode;
    }

    /**
     * Returns the application context when one is available, otherwise the given context
     * unchanged, including null.
     */
    public static Context getAppContext(Context context) {
        if (context != null) {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                context = appContext;
            }
        }
        return context;
    }
}
