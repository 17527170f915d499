package app.events

/**
 * Asks the main screen to show its loading dialog.
 */
class ShowLoadingEvent
