/*
 * One-time new-user gift task with gameType 1. It counts as both unlocked and completed once
 * OnceTaskStateHelper marks type 1 done. A click, or a direct call from the home screen, runs
 * tryShowDialog. That method opens NewUserGiftDialog only when a config with a non-zero base
 * reward exists and the gift isn't done. It records that the gift was shown and gives the dialog
 * handler objects holding this task, the source and the on/ca runnables. pushCount lives in memory
 * and in MMKV.
 */
package app.task

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import analytics.AppAnalytics
import app.goldcoin.GoldCoinCenter
import app.goldcoin.OnceTaskStateHelper
import app.guide.queue.GuideQueue
import app.invite.TaskKind
import app.permission.AppPrefs
import com.landator.network.center.entity.model.TypeConfig
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog
import com.tencent.mmkv.MMKV

/**
 * 新人礼包任务
 */
class NewUserGiftTask(val context: Context) : BaseTask() {

    /**
     * The count is read once at construction, and a storage error leaves it at 0.
     */
    var pushCount: Long = try {
        (c_2.g ?: MMKV.defaultMMKV())
            .decodeLong("NewGiftTask_push_count")
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }
        /**
         * Writes go through setPushCount, so memory and storage are updated together.
         */
        private set

    override fun getType(): TaskKind = TaskKind.NEW_GIFT

    override val gameType: Int = 1

    /**
     * Both states read the same once-task flag, so the status text shows Finished exactly when the
     * gift is claimed.
     */
    override fun isUnlocked(): Boolean  = OnceTaskStateHelper.isCompleted(gameType)

    override fun isCompleted(): Boolean  = OnceTaskStateHelper.isCompleted(gameType)

    override fun setTimestamp(timestamp: Long) {}

    override fun getExtraCoins(): Long{return 0 }

    override fun getProgress(): Float = if (OnceTaskStateHelper.isCompleted(gameType)) 1f else 0f

    override fun getStatusText(): String {
        return if (isUnlocked()) context.getString(R.string.Finished)
        else context.getString(R.string.Wall_ToFinish)
    }

    override fun getRewardLabel(): String = "+${getRewardAmount()}"


    fun setPushCount(pushCount: Long) {
        // The field changes before the write, so it keeps the new value even if encoding throws.
        this.pushCount = pushCount
        try {
            (c_2.g ?: MMKV.defaultMMKV())
                .encode("NewGiftTask_push_count", pushCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(activity: BaseVmActivity<BaseViewModel>, share: Boolean): Boolean {
        reportGoClick()
        // A click from the task wall uses source 2 and passes no runnables.
        tryShowDialog(null, null, 2)
        return false
    }
    /**
     * 尝试首页弹窗显示新用户礼包
     */
    fun tryShowDialog(on: Runnable?, ca: Runnable?, source: Int) {
        // Type 1 is looked up directly rather than through getConfig, so each call sees the
        // current config.
        val config: TypeConfig? =  GoldCoinCenter
            .findTypeConfig(1)
        // ca runs on every path that opens no dialog, so a caller can move on.
        if (config == null || OnceTaskStateHelper.isCompleted(1)) {
            ca?.run()
            return
        }
        reportClick(source)
        // The multiplier ignores frequency. For example, baseCoin 50 with adFactor 0 and
        // taskFactor 0 gives 0, so no dialog opens.
        if ((config.baseCoin * (config.adFactor + config.taskFactor)) == 0f)  {
            ca?.run()
            return
        }
        // The sign-in guide step is dropped from the queue, if a queue exists, once the gift
        // dialog is going to show.
        GuideQueue.queue?.remove(GuideQueue.GuideStep.SIGN_IN)
        // 上报显示事件
        AppAnalytics.getInstance().logEventWithPairs(
            "Home_NewUserReward_Show",
            Pair("From", androidx.core.graphics.a_2.a(source))
        )
        // 标记已显示 持久化
        AppPrefs.showedNewUserGift = true
        try {
            (c_2.g ?: MMKV.defaultMMKV())
                .encode("key_is_showed_new_user_gift", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dialog = NewUserGiftDialog(
            config, DoubleGetClickHandler(source, this, on),
            GetClickHandler(source, this, config, on),
            CancelClickHandler(this, source),
            BubbleCenterProvider(this), RunnableCallbackInvoker(ca)
        )
        // This requires that context is an AppCompatActivity, or the cast throws.
        dialog.showDialog((context as AppCompatActivity).supportFragmentManager)
    }
}
