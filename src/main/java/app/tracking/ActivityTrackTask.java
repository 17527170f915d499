/*
 * A Runnable that turns one lifecycle change into an EventManager "page" event. run puts the
 * activity name under "page" and the numeric code under "action", then passes the JSON object to
 * logEvent.
 */
package app.tracking;

import android.content.Context;

import app.event2.EventManager;

import com.google.gson.JsonObject;

/**
 * Records an activity's start (1), stop (2) or destroy (3) as a "page" event, unless the activity
 * is excluded.
 */
public final class ActivityTrackTask implements Runnable {
    public final EventManager manager;
    public final int event;
    public final Context context;
    public final String activityName;

    public ActivityTrackTask(EventManager manager, int event, Context context, String activityName) {
        this.manager = manager;
        this.event = event;
        this.context = context;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        // A null name, or one listed in the manager's excludedActivities, logs nothing.
        if (activityName == null || manager.excludedActivities.contains(activityName)) return;
        JsonObject params = new JsonObject();
        params.addProperty("page", activityName);
        params.addProperty("action", event);
        manager.logEvent("page", params);
    }
}
