package app.task

import app.invite.TaskKind
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Common shape of reward-wall tasks.
 */
interface RewardTask {
    val type: TaskKind
    val rewardAmount: Int
    val rewardLabel: String

    val isUnlocked: Boolean
    val isCompleted: Boolean
    val progress: Float

    val statusText: String
    val isVisible: Boolean
    val extraCoins: Long

    /**
     * Both implementations shown ignore the timestamp.
     */
    fun setTimestamp(timestamp: Long)

    /**
     * Both implementations shown return false.
     */
    fun onClick(activity: BaseVmActivity<BaseViewModel>, showDebounce: Boolean): Boolean
}
