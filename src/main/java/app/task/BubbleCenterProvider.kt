/*
 * Computes the window coordinates of the centre of the New User bubble background on the step
 * fragment, which the gift dialog uses. It returns (0, 0) when the context is not MainActivity,
 * when RewardLevel.NewUser is not in the task list, or when the binding or bubble is null.
 */
package app.task

import app.actions.MainActivity
import app.step.task.RewardLevel
import app.step.task.StepTaskHelper
import com.velteZa.lucky.databinding.FragmentStepBinding
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog

/**
 * Center point of the New User task bubble on Step screen, supplied to NewUserGiftDialog.
 */
class BubbleCenterProvider(private val task: NewUserGiftTask) :
    NewUserGiftDialog.IntArrayProvider {
    override
    fun getIntArray(): IntArray {
        val activity = task.context
        if (activity is MainActivity) {
            val fragment = activity.stepFragment
            val position = intArrayOf(0, 0)
            if (StepTaskHelper.taskList.indexOf(RewardLevel.NewUser) != -1) {
                val bubble = (fragment.binding as FragmentStepBinding?)?.task1Bubble
                if (bubble != null) {
                    val background = bubble.ivBg
                    background.getLocationInWindow(position)
                    // Example: a view at (100, 300) with size 80x40 gives (140, 320).
                    position[0] = position[0] + background.getWidth() / 2
                    position[1] = position[1] + background.getHeight() / 2
                }
            }
            return position
        }
        return intArrayOf(0, 0)
    }
}
