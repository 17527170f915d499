/*
 * Reports a launch event per user at most once every three hours, using the same claim-and-release
 * key scheme in activeKeys as the interact launch event. The stored time is updated only in
 * onSendSuccess, so the gate depends on successful sends alone.
 */
package app.event;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.i_2;

import app.event2.EventConfig;
import app.event2.EventManager;
import app.event2.ServerTimeInterceptor;

public final class LaunchEvent extends BaseEvent {
    public String timeKey;

    public LaunchEvent() {
    }

    public static LaunchEvent create() {
        if (EventManager.sdkInitialized) return null;
        return new LaunchEvent();
    }

    @Override
    public final JsonArray buildData(Context context) {
        JsonArray array = new JsonArray();
        try {
            JsonObject data = new JsonObject();

            data.addProperty("event", "launch");
            // Unlike InteractLaunchEvent, the timestamp is taken when the payload is built, not
            // when the event is created.
            data.addProperty("timestamp", ServerTimeInterceptor.currentServerTime());
            addDeviceParams(context, data);
            array.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    public final boolean canSend(Context context) {
        if (isDeviceIdEmpty(context)) return false;
        String key = "event_launch_time_" + EventConfig.instance.getUserId();
        if (activeKeys.contains(key)) return false;
        timeKey = key;
        long last = i_2.readLong(key, 0L);
        // At most once every three hours
        if (Math.abs(System.currentTimeMillis() - last) < 10800000) return false;
        addKey(key);
        return true;
    }

    @Override
    public final void prepare(Context context) {
        removeKey(timeKey);
    }

    @Override
    public final void onSendSuccess(Context context) {
        removeKey(timeKey);
        i_2.setSavedFlagIfChanged(timeKey, System.currentTimeMillis());
    }
}
