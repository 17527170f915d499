/*
 * Keeps two ordered lists of live activities and reports foreground changes to one listener.
 * recordActivityResumed sends true only when no unignored activity was resumed beforehand, then
 * moves the activity to the tail of both lists. removeActivity takes the activity out and sends
 * false when no unignored resumed activity remains. Class names in ignoredClassNames never count
 * toward being in the foreground.
 */
package app.activity

import android.app.Activity
import java.util.LinkedList

object ActivityTracker {
    /**
     * The most recently resumed activity is at the tail, and an activity leaves this list only
     * through removeActivity.
     */
    val resumedActivities = LinkedList<Activity>()
    /**
     * An activity stays here from start until destroy, because removeActivity with false leaves it
     * in this list.
     */
    val startedActivities = LinkedList<Activity>()
    public var listener: ActivityCallback? = null
    public var ignoredClassNames: Array<String>? = null

    fun recordActivityResumed(activity: Activity) {
        // This is checked before the activity is added, so only the first unignored resume after a
        // background state sends true. Example: after A resumes, B resuming sees A already counted
        // and sends nothing.
        val isForegroundBefore = hasUnignoredActivity(true)
        if (!isForegroundBefore) {
            // When ignoredClassNames is null, no class is ignored and the callback is made.
            if ((ignoredClassNames?.let { it.indexOf(activity.javaClass.name) } ?: -1) == -1) {
                listener?.onForegroundChanged(activity, true)
            }
        }
        addOrMoveToTail(resumedActivities, activity)
        addOrMoveToTail(startedActivities, activity)
    }

    val instance: ActivityTracker get() = this

    /** True while an activity of the named class is started and not yet destroyed. */
    fun hasStartedActivity(className: String): Boolean = startedActivities.any { it.javaClass.name == className }

    fun hasUnignoredActivity(checkIgnore: Boolean): Boolean {
        if (resumedActivities.isEmpty()) {
            return false
        }

        // With no ignore list set, or an empty one, every resumed activity counts as unignored.
        val ignoredClassNames: Array<String> = this.ignoredClassNames ?: return true

        if (ignoredClassNames.isNotEmpty()) {
            // With checkIgnore false, any resumed activity counts, ignored or not.
            if (!checkIgnore) {
                return true
            }
            var hasUnignoredActivity = false
            // The loop runs over a copy so that it doesn't fail if resumedActivities changes while
            // it runs.
            val resumedActivitiesClone = LinkedList(resumedActivities)
            for (activity in resumedActivitiesClone) {
                try {
                    if (activity != null && this.ignoredClassNames!!.indexOf(activity.javaClass.name) == -1) {
                        hasUnignoredActivity = true
                    }
                } catch (ignore: java.lang.Exception) {
                }
            }
            return hasUnignoredActivity
        }

        return true
    }


    /**
     * Each activity is kept at most once and moved to the tail, so the order follows the latest
     * call. Example: [A, B] with A becomes [B, A], and with B it stays as it is.
     */
    private fun addOrMoveToTail(activities: LinkedList<Activity>, activity: Activity) {
        if (!activities.contains(activity)) {
            activities.add(activity)
        } else if (activities.last != activity) {
            activities.remove(activity)
            activities.add(activity)
        }
    }


    fun removeActivity(activity: Activity, removeFromStarted: Boolean) {
        resumedActivities.remove(activity)
        if (removeFromStarted) {
            startedActivities.remove(activity)
        }

        // This runs after every removal, so a stop and the later destroy of the last activity each
        // send false.
        if (!hasUnignoredActivity(true)) {
            listener?.onForegroundChanged(activity, false)
        }

    }

}
