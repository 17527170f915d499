/*
 * Compares the current app version code and system version with the values stored in CommonStore.
 * For each one that changed, it stores the new value and sends an UpdateVersionEvent.
 * GameInitCallback runs it on the main executor 1500 ms after setup.
 */
package app.event2;

import android.os.Build;
import android.text.TextUtils;

import app.device.AppInfo;
import app.device.CommonStore;
import app.event.UpdateVersionEvent;
import tasks.Task2;
import tasks.TaskCallback;

public final class VersionChangeListener implements TaskCallback<Void, Void> {
    public final EventManager eventManager;

    public VersionChangeListener(EventManager manager) {
        this.eventManager = manager;
    }

    @Override
    public final void then(Task2<Void> task) {
        EventManager manager = this.eventManager;
        String lastVersion = CommonStore.getString("event_last_version");
        String lastSystemVersion = CommonStore.getString("event_sys_last_version");
        String currentAppVersion = String.valueOf(AppInfo.getVersionCode(manager.context));
        // The SDK level and release string are joined without a separator; for example, 34 and
        // "14" give "3414".
        String currentSystemVersion = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
        // On the first run nothing is stored yet, so the value is saved and no event is sent.
        if (TextUtils.isEmpty(lastVersion)) {
            CommonStore.putString("event_last_version", currentAppVersion);
        } else if (!currentAppVersion.equals(lastVersion)) {
            CommonStore.putString("event_last_version", currentAppVersion);
            manager.sendEvent(new UpdateVersionEvent());
        }

        if (TextUtils.isEmpty(lastSystemVersion)) {
            CommonStore.putString("event_sys_last_version", currentSystemVersion);
        } else if (!currentSystemVersion.equals(lastSystemVersion)) {
            CommonStore.putString("event_sys_last_version", currentSystemVersion);
            // If both the app and the system version changed, one run sends two events.
            manager.sendEvent(new UpdateVersionEvent());
        }

    }
}
