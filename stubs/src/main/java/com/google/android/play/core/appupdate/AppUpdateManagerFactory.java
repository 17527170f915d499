// Stand-in for Play Core's in-app update service (an app-store service, not rebuilt here): the
// manager it hands out talks to no store, so it always reports that no update is available and
// the app falls back to its own update dialog.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo());
            }

            @Override
            public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
                return Tasks.forResult(Activity.RESULT_CANCELED);
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<Void> completeUpdate() {
                return Tasks.forResult(null);
            }
        };
    }
}
