package events

/**
 * A guide step of the earning tab.
 */
class StepEvent(val step: Int)
