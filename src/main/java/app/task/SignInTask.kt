/*
 * Daily sign-in task card. loadTodaySignIn looks up today's sign-in rows by formatted day and
 * builds the reward label from config. onClick queries the database again inside the activity's
 * lifecycle coroutine and passes the result to handleSignIn, which claims the reward only when
 * today has no sign-in. The task counts as completed when a row for today is loaded or
 * TodayTaskStateHelper has a record for GAME_TYPE 2.
 */
package app.task

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.SignInEntity
import com.healthandfitness.android.luckysteps.R
import app.invite.TaskKind
import app.goldcoin.TodayTaskStateHelper
import ui.insets.DateUtils
import kotlinx.coroutines.launch
import java.util.Date

class SignInTask(private val context: Context) : BaseTask() {

    var todaySignIn: SignInEntity? = null
    var rewardText = ""

    override val gameType get() = GAME_TYPE

    override fun getStatusText(): String = if (isCompleted()) context.getString(R.string.Finished) else context.getString(R.string.Wall_ToFinish)

    override fun isCompleted() = isUnlocked()

    override fun isUnlocked() = todaySignIn != null || TodayTaskStateHelper.hasRecord(GAME_TYPE)

    override fun getExtraCoins() = 0L

    override fun getType() = TaskKind.SIGN_IN

    override fun getProgress(): Float {
        return if (isUnlocked()) 1f else 0f
    }

    override fun setTimestamp(timestamp: Long) {
    }

    override fun getRewardLabel(): String = rewardText

    override fun onClick(
        activity: BaseVmActivity<BaseViewModel>,
        isGlobalClick: Boolean
    ): Boolean {
        activity.lifecycleScope.launch {
            // This is true only when the list is non-empty and its last element is non-null.
            val todaySignAlready =
                SQLDatabase.getDatabase().signInDao().querySignIn(DateUtils.formatDay(Date(System.currentTimeMillis()))).let {
                    it.isNotEmpty() && it.lastOrNull() != null
                }
            reportGetRewardClick()
            // SignInEventPoster becomes the callback, and 2 is passed as the source.
            handleSignIn(SignInEventPoster(this@SignInTask), todaySignAlready, 2, false)
        }
        // This returns false at once; the database check and the sign-in run later in the
        // coroutine.
        return false
    }


    suspend fun loadTodaySignIn() = apply {
        val todayStr = DateUtils.formatDay(Date(System.currentTimeMillis()))
        val signInList = SQLDatabase.getDatabase().signInDao().querySignIn(todayStr)
        // The value stays null when today has no row, so isUnlocked then depends only on the today
        // record.
        todaySignIn = signInList.lastOrNull()
        // Without config, rewardText keeps its previous value, which is empty at the start.
        config?.also {
            val base = it.baseCoin
            // baseCoin 100 with adFactor 2 and taskFactor 1 gives a max of 300 and the label
            // "+100-300"; if the factors sum to 1 or less, only "+max" is shown.
            val max = (it.baseCoin.toFloat() * (it.adFactor + it.taskFactor)).toInt()
            rewardText = if (max > base) "+$base-$max" else "+$max"
        }
    }


    /**
     * 点击获取签到
     */
    fun handleSignIn(l: (Boolean) -> Unit, todaySignAlready: Boolean, source: Int, isGlobalClick: Boolean) {
        reportClick(source)
        val cf = config
        // reportClick has already run; with no config, the callback gets false and nothing is
        // claimed.
        if (cf == null) {
            l(false)
            c_2.q("是否签到 $todaySignAlready-没有获取到配置数据")
            return
        } else {
            c_2.q("是否签到 $todaySignAlready-获取到配置数据")
        }
        val activity = context as BaseVmActivity<BaseViewModel>
        // If today is already signed in, nothing happens and the callback l is not invoked.
        if (todaySignAlready) {

        } else {
            val logCategory = "signin"
            val logEvent = "signin_Get"
            val loadingDialogEventId = "signin_Double"
            val dialogTitle = "signin_Double_Get"
            // The result handler and the dismiss callback both receive l, so the caller hears back
            // through either path.
            claimReward(activity, cf, GAME_TYPE, logCategory, logEvent, loadingDialogEventId, dialogTitle,
                isGlobalClick, source, trackCallback = SignInResultHandler(this, source, activity, l),
                trackFinishCallback = DismissCallback(l)
            )
        }
    }


    companion object {
        const val GAME_TYPE = 2
    }


}
