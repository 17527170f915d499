package mivivan

import app.guide.queue.GuideQueue

/**
 * Moves the guide queue on to its next guide each time it is invoked.
 */
object ForceUpdateCancelAction: () -> Unit {
    override fun invoke() {
        GuideQueue.showNextGuide()
    }
}
