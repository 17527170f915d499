/*
 * Static helpers about the running app: the current process name, plus the version code, version
 * name and first-install time from the package info, which are cached in static fields.
 * getVersionCode loads on first use and loads again while the cached code is 0. loadVersionInfo
 * fills versionCode and versionName only while they are unset, so the first nonzero or nonempty
 * values stay. installTime is overwritten on every successful call.
 */
package ui.insets;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

public final class AppInfo
{
    public static String versionName;
    public static long installTime;
    public static int versionCode;
    
    public static String getProcessName(final Context context) {
        // Application.getProcessName exists only from API 28; an empty result or any throwable
        // falls through to the ActivityManager scan.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                final String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }
            catch (final Throwable t) {}
        }
        try {
            final int myPid = Process.myPid();
            // Finds this process's pid among the running app processes; any exception, including a
            // null list, ends the scan and leads to null.
            for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses()) {
                if (runningAppProcessInfo != null && runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        catch (final Exception ex) {}
        // null when neither way finds a name.
        return null;
    }
    
    public static int getVersionCode(final Context context) {
        if (AppInfo.versionCode == 0) {
            loadVersionInfo(context);
        }
        return AppInfo.versionCode;
    }
    
    public static void loadVersionInfo(final Context context) {
        // A null context leaves every cached value as it was.
        if (context == null) {
            return;
        }
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (AppInfo.versionCode == 0) {
                final int versionCode = packageInfo.versionCode;
                if (versionCode != 0) {
                    AppInfo.versionCode = versionCode;
                }
            }
            if (TextUtils.isEmpty(AppInfo.versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                AppInfo.versionName = packageInfo.versionName;
            }
            AppInfo.installTime = packageInfo.firstInstallTime;
        }
        catch (final Throwable t) {}
    }
    
    static {
        // Starting from an empty string lets TextUtils.isEmpty treat the name as not yet loaded.
        AppInfo.versionName = "";
    }
}
