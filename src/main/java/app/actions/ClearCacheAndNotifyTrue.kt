/*
 * Callback that advances the guide queue if the event requests it, then reports true to its
 * callback.
 */
package app.actions

import app.guide.queue.GuideQueue
import model.CoinsGainEvent

class ClearCacheAndNotifyTrue(val owner: CoinsGainEvent) : () -> Unit  {
    override fun invoke() {
        if (owner.showNextGuide) {
            GuideQueue.showNextGuide()
        }
        owner.callback?.invoke(true)
    }
}
