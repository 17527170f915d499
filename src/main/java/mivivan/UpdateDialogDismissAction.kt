package mivivan

import app.guide.queue.GuideQueue

/**
 * Advances the guide queue to its next guide each time it is invoked.
 */
object UpdateDialogDismissAction : () -> Unit {
    override fun invoke() {
        GuideQueue.showNextGuide()
    }
}
