package event

/**
 * Resets the step tab's guide.
 */
class GuideResetEvent
