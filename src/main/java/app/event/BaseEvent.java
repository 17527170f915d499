/*
 * Extends the shared event base with three things: a process-wide set of in-flight keys that
 * launch events use to avoid duplicate sends, a lookup for the report URL that is cached on
 * EventConfig, and a fixed retry backoff.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.event2.EventConfig;
import app.device.CommonStore;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseEvent extends app.event2.BaseEvent {
    // Keys of events that are currently being sent
    public static final CopyOnWriteArraySet<String> activeKeys = new CopyOnWriteArraySet<>();

    /**
     * Null or empty keys are ignored, so callers may pass a timeKey that was never set.
     */
    public static void addKey(String key) {
        if (!TextUtils.isEmpty(key)) activeKeys.add(key);
    }

    public static void removeKey(String key) {
        if (!TextUtils.isEmpty(key)) activeKeys.remove(key);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public final String getUrl(Context context) {
        EventConfig eventConfig = EventConfig.instance;
        // The CommonStore read happens only while baseUrl is null; an empty result stays cached
        // and falls through to the parent URL.
        if (eventConfig.baseUrl == null) {
            eventConfig.baseUrl = CommonStore.getString("event_core_url");
        }
        String url = eventConfig.baseUrl;
        if (TextUtils.isEmpty(url)) url = super.getUrl(context);
        return url;
    }

    // 100 ms for the first retries, then 500 ms doubled per retry, capped at 2^12
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public final int computeRetryDelay(int count) {
        // For example, count 3 gives 500*2^1 = 1000 ms, and any count of 14 or more gives 500*4096
        // = 2,048,000 ms.
        return count >= 2 ? ((int) (500 * Math.pow(2, count - 2 > 12 ? 12 : count - 2))) : 100;
    }
}
