package app.event

/**
 * Posted when a sleep reward is granted.
 */
class SleepRewardEvent
