package event

/**
 * Posted when the water data changes.
 */
class WaterEvent
