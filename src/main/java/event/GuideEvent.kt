package event

/**
 * A step of the step tab's new-user guide.
 */
class GuideEvent(val step: Int)
