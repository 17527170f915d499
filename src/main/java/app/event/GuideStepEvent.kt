package app.event

/**
 * A step of the home new-user guide.
 */
class GuideStepEvent(val step: Int)
