/*
 * Tracks how many activities are visible and whether one is resumed. It opens a foreground session
 * when the first non-excluded activity starts and closes it when the last visible one stops. It is
 * one shared instance, registered by EventManager.initialize, and all its state lives in public
 * fields. Every start, stop and destroy is also forwarded to EventManager.trackActivity with codes
 * 1, 2 and 3, after any session task has been queued.
 */
package app.event2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RestrictTo;

import app.async.AsyncExecutor;
import app.device.AppInfo;
import app.event.SessionTask;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Single shared observer; EventManager unregisters and then registers this same object, so
     * repeated initialisation does not double the counts.
     */
    public static final AppLifecycleObserver instance = new AppLifecycleObserver();
    /**
     * Number of started activities not yet stopped; it never goes below zero (see
     * onActivityStopped).
     */
    public int activityCount = 0;
    /**
     * Starts true, so a stop that arrives before any resume can still close the session.
     */
    public boolean paused = true;
    /**
     * True from the session-open task until the session-close task, so each foreground period
     * queues at most one of each.
     */
    public boolean foregroundSent = false;

    @Override
    public final void onActivityStarted(Activity activity) {
        ++this.activityCount;
        // Stays null if the class name cannot be read; the excluded-set lookup then uses null.
        String activityName = null;

        try {
            activityName = activity.getClass().getName();
        } catch (Throwable ignored) {
        }

        EventManager manager = EventManager.instance;
        // The first started activity that is not excluded opens a foreground session.
        if (!manager.excludedActivities.contains(activityName) && !this.foregroundSent) {
            this.foregroundSent = true;
            Context context = AppInfo.getAppContext(activity);
            AsyncExecutor.execute(new SessionTask(context, 1));
        }

        manager.trackActivity(activity, 1);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        --this.activityCount;
        if (this.activityCount < 0) {
            // Clamped because a stop can arrive for an activity whose start was not counted, such
            // as one started before the observer was registered; without this, the next start
            // would leave the count at zero and no session would close.
            this.activityCount = 0;
        }

        // The last visible activity stopped while paused: close the foreground session.
        if (this.activityCount == 0 && this.foregroundSent && this.paused) {
            this.foregroundSent = false;
            Context context = AppInfo.getAppContext(activity);
            AsyncExecutor.execute(new SessionTask(context, 2));
        }

        EventManager.instance.trackActivity(activity, 2);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        EventManager.instance.trackActivity(activity, 3);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.paused = true;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Cleared on resume, so a stop that lands while another activity is resumed leaves the
        // session open.
        this.paused = false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
