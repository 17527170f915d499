package event

/**
 * Asks the step tab to show its popup.
 */
class ShowPopupEvent
