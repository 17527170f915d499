// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's activity tracker, which
// MatrixViewUtils.initialize registers. No measured ad session runs in this app, so it has nothing to
// tell; the app's own tracker is app.activity.ActivityTracker.
package session

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        val instance = ActivityTracker()
    }
}
