package app.events

/**
 * Posted after a reward dialog is shown; the main screen dismisses its loading dialog.
 */
class DialogClosedEvent(val showNextGuide: Boolean = false)
