// Stand-in for Play Core's AppUpdateManager (an app-store service, not rebuilt here); see
// AppUpdateManagerFactory.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options);

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);

    Task<Void> completeUpdate();
}
