/*
 * Confirm handler for the exchange cap dialog; it logs the click, then sends the deferred exchange
 * notification.
 */
package app.task

import analytics.AppAnalytics

class ExchangeCapKnownClick(private val task: ExchangeStepTask) : () -> Unit {
    override fun invoke() {
        AppAnalytics.logEvent2("Home_ExchangeCapDialog_IKnow_Click", false)
        ExchangeStepTask.notifyExchangeChanged(task)
    }
}
