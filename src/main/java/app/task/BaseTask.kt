/*
 * Base class for task-wall reward tasks: it gives default RewardTask answers that subclasses
 * override, a TypeConfig looked up by gameType on first use, and the shared claim flow. A claim
 * enters through claimReward or showAdOrCoins. Each either shows an ad through showAdWithCallback,
 * where a CoinsAdCallback takes the ad result, or reports coins through updateCoins. A coin report
 * that succeeds goes on to postCoinsRequest, which posts a CoinsGainEvent on the application event
 * bus and hears the outcome through that event's callback. The report* methods log analytics
 * events keyed by getType().tag and the task's wall category.
 */
package app.task

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.actions.MainActivity
import app.ads3.AdManager
import app.goldcoin.GoldCoinCenter
import model.CoinsGainEvent
import app.event.CoinsRefreshEvent
import app.event.SignInEvent
import events.TaskTypeEvent
import app.invite.TaskKind
import app.invite.TaskWallRepository
import analytics.AppAnalytics
import com.landator.network.center.entity.model.TypeConfig
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * 基础任务类 - 所有任务类型的基类
 */
open class BaseTask : RewardTask {

    /** 缓存的类型配置 */
    private var cachedConfig: TypeConfig? = null

    /** 任务对应的小游戏Type */
    open val gameType: Int = 9


    /** The tasks read the config as a property too. */
    val config: TypeConfig?
        @JvmName("configValue") get() = getConfig()

    /**
     * 获取任务对应的配置信息
     */
    fun getConfig(): TypeConfig? {
        // Only a non-null lookup is stored, so while GoldCoinCenter has no config for gameType
        // every call looks it up again. The lookup waits for the first call, so it uses the
        // subclass's overridden gameType.
        if (cachedConfig == null) {
            cachedConfig = GoldCoinCenter.findTypeConfig(gameType)
        }
        return cachedConfig
    }

    /**
     * 领取任务奖励：看广告或直接领取金币
     */
    fun claimReward(
        activity: BaseVmActivity<*>,
        config: TypeConfig?,
        gameType: Int,
        placeId: String,
        nativePlaceId: String,
        placeIdAD: String,
        nativePlaceIdAD: String,
        isOpen: Boolean,
        source: Int,
        trackCallback: (Int, Int, Boolean) -> Unit,
        trackFinishCallback: (() -> Unit)? = null
    ) {
        val onResult = trackCallback
        val onDismiss = trackFinishCallback
        // A missing config ends the claim at once, and neither trackCallback nor
        // trackFinishCallback is ever called.
        if (config == null) {
            return
        }
        // A non-zero taskFactor means the task pays its own reward. With taskAdFlag 1 an ad is
        // shown on placeId/nativePlaceId and AdGateHandler takes the result. Any other flag
        // reports the coins at once, with nativePlaceId as the coin place. Both handlers also get
        // the AD place ids, the source and both callbacks, with a null trackFinishCallback
        // replaced by an empty lambda.
        if (config.taskFactor != 0f) {
            if (config.taskAdFlag == 1) {//看广告
                showAdWithCallback(
                    activity,
                    config,
                    true,
                    gameType,
                    placeId,
                    nativePlaceId,
                    isOpen,
                    AdGateHandler(
                        config,
                        this,
                        source,
                        activity as BaseVmActivity<BaseViewModel>,
                        gameType,
                        placeIdAD,
                        nativePlaceIdAD,
                        onDismiss ?: {},
                        onResult
                    ),
                    onDismiss
                )
            } else {//直接领取
                // extraCoins 0.0 asks for no bonus on top of the configured reward.
                updateCoins(
                    activity,
                    config,
                    gameType,
                    true,
                    nativePlaceId,
                    0.0,
                    AdGateHandlerSecond(
                        config,
                        this,
                        source,
                        activity as BaseVmActivity<BaseViewModel>,
                        gameType,
                        placeIdAD,
                        nativePlaceIdAD,
                        onDismiss ?: {},
                        onResult
                    ),
                    onDismiss,
                    false
                )
            }
        } else {
            // With taskFactor 0 the ad is shown on the AD places with no config and flag false,
            // and trackCallback is handed over wrapped in ThreeArgForwarder.
            showAdWithCallback(
                activity,
                null,
                false,
                gameType,
                placeIdAD,
                nativePlaceIdAD,
                isOpen,
                ThreeArgForwarder(onResult),
                onDismiss
            )
        }
    }

    /**
     * 看广告或直接上报金币
     */
    fun showAdOrCoins(
        activity: BaseVmActivity<*>,
        config: TypeConfig?,
        gameType: Int,
        adPlace: String,
        coinPlace: String,
        onResult: (Int, Boolean, Boolean) -> Unit,
        onDismiss: (() -> Unit)? = null
    ) {
        // Only a present config whose taskAdFlag is 1 takes the ad route, with the ad on adPlace
        // and coinPlace as the coin place. A null config or any other flag reports coins directly.
        if (config != null && config.taskAdFlag == 1) {
            showAdWithCallback(
                activity,
                config,
                true,
                gameType,
                adPlace,
                coinPlace,
                false,
                BooleanForwarder(onResult),
                onDismiss
            )
        } else {
            // The direct path passes no config, so the CoinsGainEvent built later carries a null
            // config.
            updateCoins(
                activity,
                null,
                gameType,
                true,
                coinPlace,
                0.0,
                BooleanForwarderSecond(onResult),
                onDismiss,
                false
            )
        }
    }

    /**
     * 上报功能点击
     */
    fun reportClick(source: Int) {
        // A null or empty tag skips the click event.
        if (TextUtils.isEmpty(getType().tag)) return
        AppAnalytics.getInstance().logEventWithPairs(
            "Sum_Function_Click",
            Pair("From", androidx.core.graphics.a_2.a(source)),
            Pair("Fuction", getType().tag)
        )
    }

    /**
     * 上报任务完成
     */
    fun reportFinished(source: Int) {
        // A finished task logs two events: the wall event carries the task's category as Style,
        // and the overall function event carries the source.
        val style: String = TaskWallRepository.categoryOf(getType())
        val analytics: AppAnalytics = AppAnalytics.getInstance()
        analytics.logEventWithPairs(
            "Wall_Finished_Show",
            Pair("Style", style),
            Pair("Fuction", getType().tag)
        )
        analytics.logEventWithPairs(
            "Sum_Function_Finished",
            Pair("From", androidx.core.graphics.a_2.a(source)),
            Pair("Fuction", getType().tag)
        )
    }

    /**
     * 上报领取奖励点击
     */
    fun reportGetRewardClick() {
        // Style is the task's wall category from TaskWallRepository.
        val style: String = TaskWallRepository.categoryOf(getType())
        val analytics: AppAnalytics = AppAnalytics.getInstance()
        analytics.logEventWithPairs(
            "Wall_GetReward_Click",
            Pair("Style", style),
            Pair("Fuction", getType().tag)
        )
    }

    /**
     * 上报去完成点击
     */
    fun reportGoClick() {
        val style: String = TaskWallRepository.categoryOf(getType())
        val analytics: AppAnalytics = AppAnalytics.getInstance()
        analytics.logEventWithPairs(
            "Wall_Go_Click",
            Pair("Style", style),
            Pair("Fuction", getType().tag)
        )
    }

    /**
     * 金币上报，统一使用这个方法
     * @param activity        activity
     * @param gameType        接口的小游戏Type
     * @param coinType        广告位type
     * @param extraCoins      额外奖励金币数量
     * @param onResult        金币更新成功的回调
     * @param onDismiss       上报失败后的回调
     */
    fun updateCoins(
        activity: AppCompatActivity, config: TypeConfig? = null,
        gameType: Int, isToday: Boolean, coinType: String, extraCoins: Double,
        onResult: (Int, Boolean, Boolean) -> Unit, onDismiss: (() -> Unit)? = null, isVideo: Boolean = false ) {//是否是广告
        // The report runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before it ends.
        activity.lifecycleScope.launch {
            // Only a MainActivity caller posts a SignInEvent before the report.
            if (activity is MainActivity) {
                val load = SignInEvent()
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(SignInEvent::class.java.name,load)
            }
            // A null tag is reported as an empty string.
            GoldCoinCenter.reportCoins(
                activity, gameType, isToday, extraCoins, getType().tag ?: "",
                { code: Int ->
                    postCoinsRequest(code, coinType, config, isVideo, onResult)
                    // On success onResult runs twice. It runs here right away with (code, false,
                    // false), and again with (code, success, true) when the CoinsGainEvent
                    // callback fires. Receivers tell the calls apart by the third argument.
                    onResult(code, false, false)
                },
                { _: Int ->
                    val refresh = CoinsRefreshEvent()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(CoinsRefreshEvent::class.java.name, refresh)
                    // On the second callback a CoinsRefreshEvent is posted first, and then
                    // onDismiss runs if it was given.
                    onDismiss?.invoke()
                })
        }
    }

    /**
     * 发送COINS 请求事件
     */
    open fun postCoinsRequest(
        code: Int, nativePlaceId: String,
        config: TypeConfig?, isVideo: Boolean, onComplete: (Int, Boolean, Boolean) -> Unit ) {
        // nativePlaceId receives the coinType passed to updateCoins. The lambda runs when the
        // event's handler reports success or failure.
        val load = CoinsGainEvent(code, nativePlaceId, null, null, config,
            isVideo, { success: Boolean ->
                onComplete(code, success, true)
                // Only real task kinds post a TaskTypeEvent. The base type Ohter never does.
                if (getType() != TaskKind.Ohter) {
                    val typeEvent = TaskTypeEvent(getType())
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(TaskTypeEvent::class.java.name, typeEvent)
                }
            })
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(CoinsGainEvent::class.java.name,load)
    }


    /**
     * 显示广告，广告结果交给 CoinsAdCallback 处理
     */
    fun showAdWithCallback(
        activity: BaseVmActivity<*>, config: TypeConfig? = null,
        flag: Boolean = false, gameType: Int, adPlace: String,
        coinPlace: String, isOpen: Boolean = false,
        onResult: (Int, Boolean, Boolean) -> Unit, onDismiss: (() -> Unit)? = null
    ) {
        // isOpen becomes AdManager's async flag. CoinsAdCallback gets this task, the config,
        // gameType, flag, coinPlace and both callbacks.
        AdManager.showAdWithDefaults(
            activity, adPlace,
            CoinsAdCallback(onDismiss, this, activity as BaseVmActivity<BaseViewModel>, config, gameType, flag, coinPlace, onResult),
            async = isOpen
        )
    }

    /**
     * These defaults describe a locked, hidden-progress task with no text. Subclasses override the
     * ones they need.
     */
    override fun getProgress(): Float = 0.0f

    override fun getExtraCoins(): Long = 0

    override fun setTimestamp(timestamp: Long) {}
    override fun getType(): TaskKind = TaskKind.Ohter
    override fun isUnlocked(): Boolean = false
    override fun isCompleted(): Boolean = false
    /**
     * This is final, so it always follows the same lookup as getConfig.
     */
    final override fun hasConfig(): Boolean = getConfig() != null
    override fun getStatusText(): String = ""
    override fun getRewardLabel(): String = ""
    override fun isVisible(): Boolean = true
    override fun onClick(activity: BaseVmActivity<BaseViewModel>, share: Boolean): Boolean = false
    /**
     * The reward is baseCoin * (adFactor + taskFactor) * frequency, cut to Int, and it is 0
     * without a config. For example, baseCoin 100, adFactor 1.5, taskFactor 0.5 and frequency 3
     * give 100 * 2.0 * 3 = 600.
     */
    override fun getRewardAmount(): Int {
        val config = getConfig()
        val baseCoin = config?.baseCoin ?: 0
        val adCoin = config?.adFactor ?: 0f
        val webCoin = config?.taskFactor ?: 0f
        val frequency = config?.frequency ?: 0
        return ((baseCoin) * (adCoin + webCoin) * (frequency)).toInt()
    }

}
