package event

/**
 * Asks the step tab to show one of its guides.
 */
class HomeGuideEvent(val type: Int)
