package app.invite

/**
 * Posted when a water reward is granted.
 */
class WaterRewardEvent
