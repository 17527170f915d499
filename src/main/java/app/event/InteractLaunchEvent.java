/*
 * Reports an interact_launch event per user once at least four hours have passed, or sooner when
 * the GMT-5 calendar day has changed since the last report. canSend claims a per-user key in
 * activeKeys when allowed. prepare and onSendSuccess release that key, and success also writes the
 * send time. After a success caused by a day change, it clears the launch throttle key and sends a
 * new LaunchEvent.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.i_2;

import app.event2.EventConfig;
import app.event2.EventManager;
import app.event2.ServerTimeInterceptor;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class InteractLaunchEvent extends BaseEvent {
    public static final int ZERO = 0;
    public final String timestamp;
    public String timeKey;
    public boolean dayChanged;

    public InteractLaunchEvent() {
        // The timestamp is fixed at construction from server time, so the report carries the
        // moment the event was created rather than when it was built.
        this.timestamp = String.valueOf(ServerTimeInterceptor.currentServerTime());
    }

    public static InteractLaunchEvent create() {
        // Returns null once EventManager.sdkInitialized is set, so callers must check the result
        // before sending.
        if (EventManager.sdkInitialized) return null;
        return new InteractLaunchEvent();
    }

    @Override
    public final JsonArray buildData(Context context) {
        JsonArray array = new JsonArray();
        try {
            JsonObject data = new JsonObject();
            data.addProperty("event", "interact_launch");
            data.addProperty("timestamp", timestamp);
            addDeviceParams(context, data);
            array.add(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    public final boolean canSend(Context context) {
        if (isDeviceIdEmpty(context)) return false;
        EventConfig eventConfig = EventConfig.instance;
        String userId = eventConfig.getUserId();
        String key = "event_interact_time_l_" + userId;
        // Another instance for the same user is already in flight, so this one is refused.
        if (activeKeys.contains(key)) return false;
        timeKey = key;
        long now = System.currentTimeMillis();
        long lastTime = i_2.readLong(key, 0L);
        // abs also counts a clock that was set backwards as elapsed time. For example, now 10:00
        // and last 15:00 gives a five-hour diff. A missing value of 0 yields a huge diff, so the
        // first report passes.
        long diff = Math.abs(now - lastTime);
        // At least four hours since the last report
        boolean canTime = diff >= 14400000L;
        if (canTime) {
            addKey(key);
            return true;
        }

        // Otherwise report once the calendar day (GMT-5) has changed
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The zone is computed once and cached on EventConfig for later calls.
        if (eventConfig.timeZone == null) {
            TimeZone timeZone = null;
            if (!TextUtils.isEmpty("GMT-5")) {
                try {
                    timeZone = TimeZone.getTimeZone("GMT-5");
                } catch (Throwable ignore) {
                }
            }
            eventConfig.timeZone = timeZone;
        }
        format.setTimeZone(eventConfig.timeZone);
        String nowDay = format.format(now);
        String lastDay = format.format(lastTime);
        boolean canDay = !nowDay.equalsIgnoreCase(lastDay);
        if (canDay) {
            addKey(key);
            dayChanged = true;
            return true;
        }
        return false;
    }

    @Override
    public final void prepare(Context context) {
        removeKey(timeKey);
    }

    @Override
    public final void onSendSuccess(Context context) {
        removeKey(timeKey);
        i_2.setSavedFlagIfChanged(timeKey, System.currentTimeMillis());

        // Clearing the launch key resets LaunchEvent's three-hour gate before the new one is sent.
        if (dayChanged) {
            EventManager eventManager = EventManager.instance;
            String launchKey = "event_launch_time_" + EventConfig.instance.getUserId();
            i_2.clearKey(launchKey);
            eventManager.sendEvent(new LaunchEvent());
        }
    }
}
