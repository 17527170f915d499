package mivivan

import app.guide.queue.GuideQueue

// Moves on to the next guide step.
internal object DismissAction : () -> Unit{
    /**
     * Takes no arguments, so it fits any no-argument dismiss callback.
     */
    override fun invoke() {
        GuideQueue.showNextGuide()
    }
}
