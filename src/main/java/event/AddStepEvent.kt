package event

import app.step.task.RewardLevel

/**
 * Posted once a step bubble's steps have been added; the step tab then shows how many.
 */
class AddStepEvent(val earningType: RewardLevel)
