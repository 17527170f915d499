package event

/**
 * Posted when a setting changes.
 */
class SettingEvent
