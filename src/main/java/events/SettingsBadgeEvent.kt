package events

/**
 * Asks the main screen to work out the Me tab's red dot again, after one of its sources is cleared.
 */
class SettingsBadgeEvent
