/*
 * Contract for a reward task: what it pays and how it labels that, its unlock, completion and
 * progress state, and what happens when it is clicked from an activity.
 */
package app.task

import app.invite.TaskKind
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

interface RewardTask {
    fun getType(): TaskKind
    fun getRewardAmount(): Int
    fun getRewardLabel(): String

    fun isUnlocked(): Boolean
    fun isCompleted(): Boolean
    fun getProgress(): Float

    fun getStatusText(): String
    fun isVisible(): Boolean
    fun getExtraCoins(): Long
    fun hasConfig(): Boolean

    fun setTimestamp(timestamp: Long)

    fun onClick(activity: BaseVmActivity<BaseViewModel>, showDebounce: Boolean): Boolean
}
