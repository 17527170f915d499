package earning

import app.guide.queue.GuideQueue
import app.time.TimeUtils

/** When the Step tab last popped up a home dialog, so that popups come at least three seconds apart. */
object EarningState {
    var lastPopupTime = 0L

    /** Pops up the next home dialog of the guide queue. */
    fun showNextPopup() {
        lastPopupTime = TimeUtils.now()
        GuideQueue.showNextGuide()
    }
}
