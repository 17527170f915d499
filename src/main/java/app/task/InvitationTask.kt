/*
 * Invitation reward task that moves through game types 15, 16 and 17, with each stage's completion
 * kept in OnceTaskStateHelper. Progress and status compare current with target, and a click only
 * logs analytics and opens InviteFriendsActivity. postCoinsRequest makes no coin request; instead
 * it shows a CommonRewardDialog built from the placeId and onDone stored on the task beforehand.
 */
package app.task

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import analytics.AppAnalytics
import invite.InviteFriendsActivity
import app.goldcoin.OnceTaskStateHelper
import app.invite.TaskKind
import com.landator.dialog.CommonRewardDialog
import com.landator.network.center.entity.model.TypeConfig
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import kotlin.math.min

class InvitationTask(private val context: Context) : BaseTask() {

    var target = 0
    var current = 0

    override fun getType(): TaskKind = TaskKind.INVITATION

    override fun getExtraCoins(): Long = 0L

    override fun isCompleted(): Boolean = target <= current

    /**
     * Because gameType points at the first unfinished stage, this is true only once 15, 16 and 17
     * are all marked completed.
     */
    override fun isUnlocked(): Boolean = OnceTaskStateHelper.isCompleted(gameType)

    var placeId: String? = null
    var onDone: (() -> Unit)? = null

    override fun getProgress(): Float {
            return if (target != 0) {
                // The result is clamped to 1, so current 3 of target 2 gives 1.0; target 0 gives 0
                // without dividing.
                min((current.toFloat() / target), 1f)
            } else {
                0f
            }
        }

    /**
     * The checks run in order: recorded completion first, then a reached target, then
     * single-invite wording when target is 1, and otherwise text such as "1/3".
     */
    override fun getStatusText(): String = if (isUnlocked()) {
            context.getString(R.string.Finished)
        } else if (isCompleted()) {
            context.getString(R.string.Invite_Friends_Get)
        } else if (target == 1) {
            context.getString(R.string.Wall_ToFinish)
        } else {
            "$current/$target"
        }

    override fun getRewardLabel(): String = "+${getRewardAmount()}"

    override fun setTimestamp(timestamp: Long) {}

    // First invitation stage that is not completed yet; stays on the last stage afterwards
    override val gameType: Int
        get() = when {
            !OnceTaskStateHelper.isCompleted(15) -> {
                15
            }
            !OnceTaskStateHelper.isCompleted(16) -> {
                16
            }
            !OnceTaskStateHelper.isCompleted(17) -> {
                17
            }
            else -> {
                17
            }
        }

    override fun postCoinsRequest(
        gameType: Int,
        nativePlaceId: String,
        config: TypeConfig?,
        useToken: Boolean,
        onComplete: (Int, Boolean, Boolean) -> Unit
    ) {

        val ctx = this.context
        val p = this.placeId
        val done = this.onDone

        // The dialog needs an AppCompatActivity context for its fragment manager, plus both stored
        // fields; if any is missing, the call does nothing.
        if (ctx is AppCompatActivity && p != null && done != null) {
            // The dialog's first callback runs the stored onDone; the second callback is empty.
            CommonRewardDialog(gameType, 0f, 0f, p, { done() }, {}).show(ctx.supportFragmentManager,"")
        }
    }

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, showDebounce: Boolean): Boolean {
        reportClick(3)
        AppAnalytics.logEvent2("Wall_InviteFriends_Click", false)
        InviteFriendsActivity.start(activity)
        return false
    }
}
