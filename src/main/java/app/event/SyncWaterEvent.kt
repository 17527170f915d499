package app.event

/**
 * Posted when the first water record is synced.
 */
class SyncWaterEvent
