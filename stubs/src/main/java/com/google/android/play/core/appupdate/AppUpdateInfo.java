// Stand-in for Play Core's AppUpdateInfo (an app-store service, not rebuilt here): with no store
// to ask, no update type is ever allowed.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
