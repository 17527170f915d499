package event

/**
 * Posted when a reward is granted.
 */
class RewardEvent
