package app.events

import app.guide.queue.GuideQueue

/**
 * The next step of the main screen's start-up dialog queue.
 */
class MainDialogEvent(val type: GuideQueue.GuideStep)
