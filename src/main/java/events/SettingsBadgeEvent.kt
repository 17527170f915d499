package events

/**
 * Asks the main screen to refresh the settings badge.
 */
class SettingsBadgeEvent(val showBadge: Boolean)
