/*
 * Click action for the wall dialog's Undone choice that only logs an analytics event.
 */
package app.ui

import analytics.AppAnalytics

object WallUndoneClickHandler : () -> Unit {
    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "WallDialoge_Click",
            Pair("Style", "Undone")
        )
    }
}
