package app.task

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.achieve2.AchieveActivity
import app.goldcoin.OnceTaskStateHelper
import app.invite.TaskKind
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import kotlinx.coroutines.launch

class AchievementTask(private val context: Context) : BaseTask() {

    var target = 0
    var current = 0

    override val type: TaskKind
        get() = TaskKind.ACHIEVEMENT

    override val gameType: Int
        get() = 19

    override val extraCoins: Long
        get() = 0L

    /**
     * True once the reward has been claimed: markCompleted(19) runs after a successful request.
     */
    override val isUnlocked: Boolean
        get() = OnceTaskStateHelper.isCompleted(19)

    /**
     * A target of 0 counts as completed.
     */
    override val isCompleted: Boolean
        get() = target <= current

    override val progress: Float
        get() {
            // Not clamped: current 7 with target 5 gives 1.4.
            return if (target != 0) {
                current.toFloat() / target
            } else {
                0f
            }
        }

    override val statusText: String
        get() = if (isUnlocked) {
            context.getString(R.string.Finished)
        } else if (target <= current) {
            context.getString(R.string.Invite_Friends_Get)
        } else {
            "$current/$target"
        }

    override val rewardLabel: String
        get() = "+$rewardAmount"

    override fun setTimestamp(timestamp: Long) {}

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, showDebounce: Boolean): Boolean {
        reportClick(2)

        // The coroutine runs after onClick has already returned false.
        activity.lifecycleScope.launch {
            if (target <= current) {
                reportGetRewardClick()
                requestCoins(
                    activity,
                    config,
                    19,
                    "LightUpCoins",
                    "LightUp_Dialoge",
                    { _, _, it2 ->
                        if (!it2) {
                            reportFinished(2)
                            OnceTaskStateHelper.markCompleted(19)
                        }
                    }
                )
            } else {
                reportGoClick()
                activity.startActivity(Intent(activity, AchieveActivity::class.java))
            }
        }

        return false
    }
}
