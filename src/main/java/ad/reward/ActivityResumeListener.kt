/*
 * Bridges an activity-resume callback to ad preloading: each resume preloads ads for the most
 * recently resumed tracked activity, if there is one.
 */
package ad.reward

import app.activity.ActivityTracker
import app.listener.InitCallback
import admodel.AdType

class ActivityResumeListener(private val helper: AdHelper, private val style: AdType?) : InitCallback {
        override fun onActivityResumed() {
            ActivityTracker.resumedActivities.lastOrNull()?.let { activity ->
                helper.preloadAds(activity, style)
            }
        }
    }
