/*
 * Holds shared event settings in one instance, loading the app ID and user ID lazily from
 * CommonStore the first time they are read. It also formats byte counts as gigabytes. Its fields
 * are public and written directly elsewhere, for example url by BaseEvent.getUrl and gameId by
 * EventManager.
 */
package app.event2;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.device.CommonStore;

import com.tencent.mmkv.MMKV;

import java.util.Locale;
import java.util.TimeZone;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class EventConfig {
    public static final EventConfig instance = new EventConfig();
    public String appKey;
    public String sessionId;
    /**
     * Defaults to a fixed GMT-5 zone.
     */
    public TimeZone timeZone = TimeZone.getTimeZone("GMT-5");
    public String serverUrl;
    public String userId;
    public String region;
    public int appId;
    public String gameId;
    public String url;
    /** The core event URL (setting event_core_url); when empty, url is used. */
    public String baseUrl;

    public EventConfig() {
    }

    public final int getAppId() {
        // 0 means not loaded; a stored 0 or a read error keeps it 0, so storage is read again on
        // the next call.
        if (this.appId == 0) {
            MMKV store = CommonStore.instance;
            int storedAppId = 0;
            if (!TextUtils.isEmpty("event_app_id")) {
                try {
                    storedAppId = CommonStore.getInstance().getInt("event_app_id", 0);
                } catch (Throwable ignored) {
                }
            }

            this.appId = storedAppId;
        }

        return this.appId;
    }

    public final String getUserId() {
        String storedUserId;
        // Only a null field triggers a read; if storage also returns null, the next call reads
        // again.
        if ((storedUserId = this.userId) == null) {
            storedUserId = CommonStore.getString("event_userId");
            this.userId = storedUserId;
        }

        return this.userId;
    }

    public static String formatGigabytes(long bytes) {
        try {
            // Divides by 2^30; for example, 1610612736 bytes gives "1.50". Locale.ENGLISH keeps
            // the decimal separator a dot.
            double gigabytes = (double) bytes / 1.073741824E9D;
            return String.format(Locale.ENGLISH, "%.2f", gigabytes);
        } catch (Throwable e) {
            return "";
        }
    }
}
