// Stand-in for AppsFlyer's AppsFlyerLib (attribution; the SDK is not served here): keeps the key,
// customer user id and logged events in memory. With no attribution server, start answers the
// conversion listener, after a post on the main Looper, with organic conversion data.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    /** One logged event: its name and values. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private static AppsFlyerLib instance;

    private final List<Event> events = new ArrayList<>();
    private String devKey;
    private String customerUserId;
    private boolean debugLog;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void start(Context context) {
        boolean firstLaunch = !started;
        started = true;
        AppsFlyerConversionListener listener = conversionListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            listener.onConversionDataSuccess(data);
        });
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Event(eventName, eventValues == null ? null : new HashMap<>(eventValues)));
    }

    public synchronized List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
