/*
 * Passes activity lifecycle events to ActivityTracker so that it can follow which activities are
 * resumed or started. Each callback except save-state also passes a message naming the activity to
 * b_2.w. Stop removes the activity from the resumed list only, while destroy also removes it from
 * the started list. Errors from the tracker are caught on start, resume and destroy, but not on
 * stop.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.gson.b_2

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        b_2.w("onActivityCreated : " + activity.localClassName)
    }

    /**
     * Starting is recorded as resumed too, so an activity that starts but never resumes still
     * counts as being in the foreground.
     */
    override fun onActivityStarted(activity: Activity) {
        b_2.w("onActivityStarted : " + activity.localClassName)
        try {
            ActivityTracker.recordActivityResumed(activity)
        } catch (ignore: java.lang.Exception) {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        b_2.w("onActivityResumed : " + activity.localClassName)
        try {
            ActivityTracker.recordActivityResumed(activity)
        } catch (ignore: java.lang.Exception) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        b_2.w("onActivityPaused : " + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        b_2.w("onActivityStopped : " + activity.localClassName)
        ActivityTracker.removeActivity(activity, false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        b_2.w("onActivityDestroyed : " + activity.localClassName)
        try {
            ActivityTracker.removeActivity(activity, true)
        } catch (ignore: java.lang.Exception) {
        }
    }
}
