/*
 * Decides at construction whether data collection is on by default and keeps the answer in
 * enabled, along with the storage context and the given PersistedStateStore. It reads a
 * preferences file named by appending str to a fixed prefix, so each str has its own file, and
 * falls back to the app's manifest meta-data.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import state.PersistedStateStore;

public final class DataCollectionState
{
    public boolean enabled;
    public final PersistedStateStore store;
    public final Context context;
    
    public DataCollectionState(final Context context, final String str, final PersistedStateStore persistedStateStore) {
        Context storageContext = context;
        // From API 24 preferences come from device-protected storage, which can be read before the
        // user first unlocks the device; older releases use the given context as it is.
        if (Build.VERSION.SDK_INT >= 24) {
            storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = storageContext;
        final SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.store = persistedStateStore;
        final boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
        // Neither source holding the key leaves the default of true.
        boolean dataCollectionEnabled = true;
        // A stored preference wins; otherwise fall back to the manifest meta-data
        if (contains) {
            dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        else {
            // A null package manager, null application info, no meta-data or a
            // NameNotFoundException each keep true; example: no stored preference and meta-data
            // false gives enabled false.
            try {
                final PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, without which metaData is not filled
                    // in.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        final BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            dataCollectionEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            }
            catch (final PackageManager.NameNotFoundException ex) {}
        }
        this.enabled = dataCollectionEnabled;
    }
}
