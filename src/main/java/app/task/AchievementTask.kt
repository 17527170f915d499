/*
 * Achievement reward task tied to game type 19. Progress is current over target. Once current
 * reaches target, a click runs the reward flow through showAdOrCoins and records 19 as completed
 * in OnceTaskStateHelper unless the callback's third flag is true; before that, a click opens
 * AchieveActivity. Being unlocked means that completion has been recorded.
 */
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

    override fun getType(): TaskKind = TaskKind.ACHIEVEMENT

    override val gameType: Int
        get() = 19

    override fun getExtraCoins(): Long = 0L

    override fun isUnlocked(): Boolean = OnceTaskStateHelper.isCompleted(19)

    /**
     * With target 0 and current 0, the task already counts as completed.
     */
    override fun isCompleted(): Boolean = target <= current

    override fun getProgress(): Float {
            // The division is skipped for target 0, and the result is not clamped, so current 7 of
            // target 5 gives 1.4.
            return if (target != 0) {
                current.toFloat() / target
            } else {
                0f
            }
        }

    /**
     * The order matters: an already rewarded task shows Finished even though target <= current
     * also holds.
     */
    override fun getStatusText(): String = if (isUnlocked()) {
            context.getString(R.string.Finished)
        } else if (target <= current) {
            context.getString(R.string.Invite_Friends_Get)
        } else {
            "$current/$target"
        }

    override fun getRewardLabel(): String = "+${getRewardAmount()}"

    override fun setTimestamp(timestamp: Long) {}

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, showDebounce: Boolean): Boolean {
        reportClick(2)

        // The branch runs in a coroutine, so onClick returns false before the reward flow or
        // navigation happens.
        activity.lifecycleScope.launch {
            if (target <= current) {
                reportGetRewardClick()
                showAdOrCoins(
                    activity,
                    getConfig(),
                    19,
                    "LightUpCoins",
                    "LightUp_Dialoge",
                    { _, _, it2 ->
                        if (!it2) {
                            // Completion is recorded only when the third callback flag is false.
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
