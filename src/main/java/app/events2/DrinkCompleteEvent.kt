package app.events2

/**
 * Posted when a drink is recorded; the health tab shows its done dialog.
 */
class DrinkCompleteEvent(val showWaterDialog: Boolean)
