/*
 * Logs the event's analytics entry only when it has a name, then reports true to its callback.
 */
package app.actions

import analytics.AppAnalytics
import model.CoinsGainEvent

class SaveTokenAndNotify(val owner: CoinsGainEvent) : () -> Unit  {
    override fun invoke() {
        owner.eventName?.let{ eventName -> AppAnalytics.logEventWithPairs(eventName, owner.eventParams) }
        owner.callback?.invoke(true)
    }
}
