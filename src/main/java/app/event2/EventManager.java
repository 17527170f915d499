/*
 * Entry point for event reporting. initialize stores the application context, starts AppsFlyer and
 * the device-ID lookup, and registers the activity lifecycle observer. sendEvent queues
 * NoOpReportBase events on ReportScheduler and sends other events directly through
 * BaseEvent.trySend, while logEvent and flush hand their work to ReportScheduler. The static
 * sdkInitialized flag switches off the AppsFlyer path, the GameInitCallback chain and activity
 * tracking.
 */
package app.event2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.collection.ArraySet;

import java.util.Objects;

import app.async.AsyncExecutor;
import app.callback.DebugFlags;
import app.device.AppInfo;
import app.device.CommonStore;
import app.device.DeviceId;
import report.ClientBehaviorTask;
import report.NoOpReportBase;
import report.ReportScheduler;
import app.reportqueue.EmptyMap;
import app.tracking.ActivityTrackTask;

public final class EventManager {
    public static final EventManager instance = new EventManager();
    /**
     * Checked by AppsFlyerTracker, trackActivity and initialize.
     */
    public static boolean sdkInitialized = false;
    /**
     * Class names of activities that do not open a foreground session.
     */
    public final ArraySet excludedActivities = new ArraySet();
    /**
     * Application context set by initialize; before that, logEvent, sendEvent and flush pass null.
     */
    public Context context;

    public final void initialize(Context context) {
        this.context = context.getApplicationContext();
        // With the flag set, the device ID is still requested but with no callback, so no register
        // or launch events are sent from here.
        if (sdkInitialized) {
            DeviceId.requestId(context, null);
        } else {
            EventConfig eventConfig = EventConfig.instance;
            if (eventConfig.gameId == null) {
                eventConfig.gameId = CommonStore.getString("event_game_id");
            }
            String gameId = eventConfig.gameId;
            int appId = eventConfig.getAppId();
            AppsFlyerTracker.initAppsFlyer(context, gameId, appId);
            // When the device ID is ready, GameInitCallback sends the register and launch events.
            DeviceId.requestId(context, new GameInitCallback(this));
        }

        AppLifecycleObserver observer = AppLifecycleObserver.instance;
        try {
            if (!(context instanceof Application)) {
                context = context.getApplicationContext();
            }

            Application application = (Application) context;
            // Removing first keeps repeated initialize calls from registering the observer twice.
            // A context that is not an Application makes the cast throw; the exception is caught
            // and only printed.
            application.unregisterActivityLifecycleCallbacks(observer);
            application.registerActivityLifecycleCallbacks(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void logEvent(String eventName, com.google.gson.JsonObject params) {
        EventConfig config = EventConfig.instance;
        ReportScheduler scheduler = ReportScheduler.INSTANCE;
        Context ctx = this.context;
        ClientBehaviorTask task = new ClientBehaviorTask(scheduler, eventName, params, ctx);
        // The task runs on the scheduler's executor, off the caller's thread.
        scheduler.executor.submit(task);
    }

    public final void sendEvent(BaseEvent event) {
        EventConfig config = EventConfig.instance;
        Context ctx = this.context;
        if (event != null) {
            if (event instanceof NoOpReportBase) {
                NoOpReportBase base = (NoOpReportBase) event;
                // NoOpReportBase events are built here and handed to the scheduler with priority
                // 5, the larger of 2 and 5; a null payload drops the event.
                com.google.gson.JsonElement data = event.buildData(ctx);
                if (data != null) {
                    if (DebugFlags.ENABLED) {
                        data.toString();
                    }

                    int priority = Math.max(2, 5);
                    ReportScheduler scheduler = ReportScheduler.INSTANCE;
                    Objects.requireNonNull(scheduler);
                    EmptyMap emptyMap = new EmptyMap(scheduler, ctx, data, priority, base);
                    scheduler.executor.submit(emptyMap);
                }
            } else {
                // Other events are sent from the calling thread, and failures are handled inside
                // the event.
                event.trySend(ctx);
            }
        }

    }

    /**
     * event is 1 for start, 2 for stop and 3 for destroy, as AppLifecycleObserver passes them; the
     * work runs off the caller's thread in ActivityTrackTask.
     */
    public final void trackActivity(Activity activity, int event) {
        if (!sdkInitialized) {
            String activityName = null;

            try {
                activityName = activity.getClass().getName();
            } catch (Throwable ignored) {
            }

            Context appContext = AppInfo.getAppContext(activity);
            AsyncExecutor.execute(new ActivityTrackTask(this, event, appContext, activityName));
        }

    }

    public final void flush() {
        Context ctx = this.context;
        ReportScheduler.INSTANCE.scheduleReport(ctx, 0, 3);
    }

}
