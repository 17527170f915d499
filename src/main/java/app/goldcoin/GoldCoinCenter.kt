/*
 * Keeps the user's coin balance and a numerical reward configuration for an earning feature,
 * caching both in memory after reading them from MMKV and refreshing them from the server under
 * time limits. It then uses them to build and send coin reports. initUserAndSync sets the usual
 * order: initUser marks the user as initialized for that user id, and its callback then refreshes
 * coins, task state and the configuration. findTypeConfig resolves a task type against the cached
 * configuration, and reportCoins uses the result's dealFlag to choose between two reporters.
 * Server results are written to storage, to the in-memory fields and to the event bus, so
 * listeners see the new values.
 */
package app.goldcoin

import androidx.appcompat.app.AppCompatActivity
import api.CoinsRequester
import app.loading.primaryJson
import coin.center.CoinUpdater
import coin.center.CoinsCallback
import coin.center.CoinsRewardCallback
import coin.center.EarningCenter
import com.landator.network.center.entity.model.NumericalConfig
import com.landator.network.center.entity.model.TypeConfig
import com.landator.network.center.entity.model.UserCoin
import com.landator.network.center.entity.req.UpdateCoinsReq
import com.landator.network.center.entity.resp.CenterInitResp
import com.landator.network.center.entity.resp.NumericalConfigResp
import com.landator.network.center.entity.resp.UserCoinsResp
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.tencent.mmkv.MMKV
import events.CoinUpdateEvent
import event.ConfigChangedEvent
import json.GsonHelper
import kotlinx.coroutines.launch
import app.stats.AppStats
import lucky.settings.LuckySettings
import java.io.IOException
import java.util.UUID

/**
 * A single process-wide instance, so every caller shares the cached fields below.
 */
object GoldCoinCenter {

    private var initialized = false
    /**
     * Counts failed config fetches. syncNumericalConfig stops requesting once this exceeds 5, and
     * resets it on success or after the pause.
     */
    private var retryCount = 0
    /**
     * Time of the latest failed config fetch, used to measure the ten-minute pause.
     */
    private var lastFailTime = 0L
    /**
     * Holds the decoded configuration after the first successful read or fetch. It stays null
     * while storage is empty, so later reads try storage again.
     */
    private var cachedNumericalConfig: NumericalConfigResp? = null
    /**
     * Public, and replaced by queryCoinsForServer after each successful fetch.
     */
    var userCoins: UserCoin? = null
    private val centerReporter: EarningCenter = EarningCenter()
    private val gameReporter: CoinUpdater = CoinUpdater()

    fun loadNumericalConfig(): NumericalConfigResp? {
        if (cachedNumericalConfig == null) {
            var coinsStr = ""
            try {
                val mmkv = com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()
                coinsStr = mmkv.decodeString("key_game_sys_configs_2022_11_8") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty or unreadable entry leaves the cache null, so the next call reads storage
            // again.
            if (coinsStr.isNotEmpty()) {
                // The stored value is encrypted. decryptWithCheck turns it back into JSON before
                // Gson parses it, which reverses the encrypt call in syncNumericalConfig.
                val base64Str = AppStats.instance.host.decryptWithCheck(coinsStr)
                cachedNumericalConfig =
                    GsonHelper.getGson().fromJson(base64Str, NumericalConfigResp::class.java)
            }
        }
        return cachedNumericalConfig
    }

    fun loadUserCoins(): UserCoin? {
        // Once loaded, the in-memory value is returned without touching storage.
        if (userCoins != null) {
            com.google.gson.internal.c_2.p("User${userCoins}.toString()", "GoldCoinCenter")
        } else {
            userCoins = try {
                var jsonStr = ""
                try {
                    val mmkv = com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()
                    jsonStr = mmkv.decodeString("key_user_coins") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 网赚,解析金币实体
                GsonHelper.getGson().fromJson(jsonStr, UserCoin::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            com.google.gson.internal.c_2.p("User${userCoins}.toString()", "GoldCoinCenter")
        }
        return userCoins
    }

    fun initUser(
        force: Boolean,
        callback: ((values: Int?) -> Unit)?
    ) {
        val uid = AppStats.instance.host.getUserId()
        // The key includes the user id, so each account is initialized once and a new user id
        // triggers a new init.
        val stateKey = "CenterHeadInterceptor_Init_state_" + uid
        val initState = com.google.gson.internal.c_2.e(stateKey, false, false, 4)
        // Already initialized: reports success (0) with no network call.
        if (initState) {
            // 已经初始化
            callback?.invoke(0)
            return
        }
        if (force) {
            val resp = try {
                // Blocking request on the calling thread. Only IOException is caught, so other
                // failures propagate to the caller.
                CoinsRequester.service.initCall().execute().body()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // Success needs both a body and code 0. The flag is then persisted, so later calls
            // return early.
            if (resp != null && resp.code == 0) {
                //成功
                val stateKey = "CenterHeadInterceptor_Init_state_" + uid
                try {
                    val mmkv = com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()
                    mmkv.encode(stateKey, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                callback?.invoke(0)
            } else {
                //失败
                callback?.invoke(-1)
            }
        } else {
            // The non-forced path runs in a coroutine. The callback fires later with 0 when data
            // arrives, or -1 when the response carries an error.
            primaryJson.launch {
                val initResponse = CoinsRequester.requestData<CenterInitResp> { initCenter() }
                if (initResponse.error == null && initResponse.data != null) {
                    //成功
                    val stateKey = "CenterHeadInterceptor_Init_state_" + uid
                    try {
                        val mmkv = com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()
                        mmkv.encode(stateKey, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    callback?.invoke(0)
                }
                if (initResponse.error != null) {
                    //失败
                    callback?.invoke(-1)
                }
            }
        }
    }

    fun queryCoinsForServer() {
        // The time limit applies only when coins are already stored; with none cached, the server
        // is always asked.
        if (loadUserCoins() != null) {
            val currentTime = System.currentTimeMillis()
            val lastTime = LuckySettings.lastUpdateCoinsTime
            // 3600000 ms is one hour. A call made 59 minutes after the last successful fetch
            // returns here.
            if (currentTime - lastTime < 3600000L) {
                return
            }
        }
        primaryJson.launch {
            val userCoinsResp = CoinsRequester.requestData<UserCoinsResp> { queryCoins() }

            if (userCoinsResp.error == null && userCoinsResp.data != null) {
                val data = userCoinsResp.data?.coins
                // Persists the fetched coins, then updates memory and broadcasts the new balance
                // as a CoinUpdateEvent.
                com.google.gson.internal.c_2.f.v("key_user_coins", data, false)
                this@GoldCoinCenter.userCoins = data
                val coinUpdateEvent = CoinUpdateEvent(data!!.coin)
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    CoinUpdateEvent::class.java.name, coinUpdateEvent
                )
                // Stamped only after success, so a failed fetch is retried on the next call.
                LuckySettings.lastUpdateCoinsTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 初始化网赚用户并同步数据:
     * 1.保证初始化成功，并将状态记录到mmkv
     * 2.刷新金币和新任务状态
     * 3.请求刷新数值配置
     */
    fun initUserAndSync(runnable: Runnable? = null, force: Boolean = false) {
        // Zeroing both timestamps and the stored config time makes the time checks in
        // queryCoinsForServer and syncNumericalConfig pass, which forces fresh fetches.
        if (force) {
            LuckySettings.lastUpdateCoinsTime = 0L
            LuckySettings.lastUpdateConfigTime = 0L
            try {
                MMKV.defaultMMKV().encode("key_last_update_config_time_2022_12_13", 0L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // initUser(false) uses the coroutine request, not the blocking one. The lambda ignores the
        // result value, so the refreshes run after both 0 and -1.
        initUser(false) {
            queryCoinsForServer()
            OnceTaskStateHelper.sync(force)
            // The caller's runnable is passed on, wrapped in SyncRunnable together with force.
            syncNumericalConfig(SyncRunnable(force, runnable))
        }
    }

    fun syncNumericalConfig(runnable: Runnable? = null) {
        // With a config already cached, a refresh within one day (86400000 ms) is skipped and the
        // runnable runs at once.
        if (getNumericalConfig() != null) {
            val currentTime = System.currentTimeMillis()
            val lastTime = LuckySettings.lastUpdateConfigTime
            if (currentTime - lastTime < 86400000L) {
                // 一天以内 不刷新
                runnable?.run()
                return
            }
        }

        AppStats.instance.host.initPrefs()

        // After more than five failures (from the sixth on), requests stop for ten minutes (600000
        // ms) after the last failure. Once that time passes, the count resets and fetching
        // resumes.
        if (retryCount > 5) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastFailTime < 600000L) {
                // 失败超过5次，十分钟内不再请求
                return
            }
            retryCount = 0
        }

        primaryJson.launch {
            val numericalConfigResponse = CoinsRequester.requestData<NumericalConfigResp> { fetchNumericalConfig() }

            if (numericalConfigResponse.error == null && numericalConfigResponse.data != null) {
                retryCount = 0
                val numericalConfig: NumericalConfigResp = numericalConfigResponse.data!!
                // Saved as encrypted JSON under the same key loadNumericalConfig reads, so a later
                // process start can decrypt it.
                val valueString = GsonHelper.getGson().toJson(numericalConfig)
                val base64Str = AppStats.instance.host.encrypt(valueString)
                try {
                    val mmkv = com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()
                    mmkv.encode("key_game_sys_configs_2022_11_8", base64Str)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The cache is updated before ConfigChangedEvent is posted, so listeners that call
                // getNumericalConfig see the new values.
                cachedNumericalConfig = numericalConfig
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(ConfigChangedEvent::class.java.name, ConfigChangedEvent())
                val currentTime = System.currentTimeMillis()
                LuckySettings.lastUpdateConfigTime = currentTime
                try {
                    // The time is kept both in LuckySettings and in MMKV.
                    MMKV.defaultMMKV().encode("key_last_update_config_time_2022_12_13", currentTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                runnable?.run()
            }

            // Only an explicit error counts toward the retry limit. A response with neither error
            // nor data changes nothing.
            if (numericalConfigResponse.error != null) {
                retryCount += 1
                lastFailTime = System.currentTimeMillis()
            }
        }
    }

    fun findTypeConfig(type: Int): TypeConfig? {
        var targetTypeConfig: TypeConfig? = null
        val numericalConfig = getNumericalConfig()
        // 本体优先：能找到对本体哪个类型对应的配置就返回
        if (numericalConfig != null) {
            //直接走本地配置
            val value = loadNumericalConfig()
            val configs = value?.numericalConfig?.globalTaskList
            targetTypeConfig = configs?.firstOrNull {
                it.taskType == androidx.recyclerview.widget.a_2.b(type)
            }
            if (targetTypeConfig != null) {
                return targetTypeConfig
            }
        } else {
            // No config yet: this starts a fetch and returns null, so reportCoins fails with -1
            // for this attempt.
            syncNumericalConfig(null)
            return null
        }
        // 再次尝试从网赚配置中获取
        val userCoins = loadUserCoins()
        val coin = userCoins?.coin ?: 0
        val coinScope = numericalConfig?.sectionConfig
        val size = coinScope?.size ?: 0
        // Finds the coin section that holds the current balance. Sections cover beginCoin up to
        // but excluding endCoin, and the last one also accepts balances at or above its endCoin.
        // With sections 0–100 and 100–500, a balance of 50 matches the first, and 700 matches the
        // second through the over branch.
        for (i in 0 until size) {
            val config = coinScope!![i]
            val begin = config.beginCoin
            val end = config.endCoin
            // 最后一个分组判断 需要多一个over分支
            val over = i == size - 1
            if (coin >= begin && end > coin || over && coin >= end) {
                val generationType = androidx.recyclerview.widget.a_2.b(type)
                // If several typeConfigs share the type, the last one wins. A later matching
                // section also overrides an earlier one.
                config.typeConfigs.forEach {
                    if (it.taskType == generationType) {
                        targetTypeConfig = it
                    }
                }
            }
        }
        return targetTypeConfig
    }

    /**
     * 上报游戏金币
     */
    fun reportGameCoins(
        act: AppCompatActivity,
        gameUpdateCoins: GameUpdateCoinsReq,
        from: String,
        callback: ((coinsResp: GameUserCoinsResp) -> Unit)?,
        failCallback: ((reason: Int?) -> Unit)?
    ) {
        AppStats.instance.host
            .logEvent("Sum_ReportCoins", Pair("From", from))
        if (AppStats.instance.host.isTestEnv()) {
            ToastUtils.showShort("开始上报金币,ecpm:${gameUpdateCoins.ecpm}")
        }
        // Fills the caller's request in place with a new UUID, the cached balance (0 when unknown)
        // and the config's reward level (1 when none is cached).
        val clientId = UUID.randomUUID().toString()
        val curCoin = loadUserCoins()?.coin ?: 0
        val rewardLevel = getNumericalConfig()?.rewardLevel ?: 1
        gameUpdateCoins.apply {
            client_id = clientId
            cur_gcoin = curCoin
            reward_level = rewardLevel
        }
        // The reporter's failCount is reset before each new report; the other two reporting paths
        // below do the same.
        gameReporter.failCount = 0
        gameReporter.requestCoins(
            act,
            gameUpdateCoins,
            from,
            callback,
            failCallback,
        )
    }

    /**
     * 上报金币
     * act 获取完激励加载的activity
     * type 上报的类型
     * isTask 是否是任务
     * ecpm 广告没有则传0
     * callback 上报成功的回调
     * failCallback 上报失败的回调
     */
    fun reportCoins(
        act: AppCompatActivity,
        type: Int,
        isTask: Boolean,
        ecpm: Double,
        from: String,
        callback: ((realCoins: Int) -> Unit)?,
        failCallback: ((reason: Int) -> Unit)?
    ) {

        AppStats.instance.host
            .logEvent("Sum_ReportCoins", Pair("From", from))
        // Without a config for this type, the report fails at once with -1, before any toast or
        // request.
        val typeConfig = findTypeConfig(type)
        if (typeConfig == null) {
            failCallback?.invoke(-1)
            return
        }

        if (AppStats.instance.host.isTestEnv()) {
            ToastUtils.showShort("开始上报金币,ecpm:$ecpm")
        }

        // dealFlag 0 sends the report through gameReporter in the game request format. Any other
        // value sends it to centerReporter.
        if (typeConfig.dealFlag == 0) {
            // 需要业务侧处理
            com.google.gson.internal.c_2.p(
                "业务侧上报金币 type:${androidx.recyclerview.widget.a_2.a(type)} ecpm:${ecpm}",
                "GoldCoinCenter"
            )
            val clientId = UUID.randomUUID().toString()
            val curCoin = loadUserCoins()?.coin ?: 0
            // The reward is baseCoin times taskFactor for tasks or adFactor for ads, cut down by
            // toInt. For example, a baseCoin of 10 with a factor of 1.25 gives 12.
            val rewardLevel = getNumericalConfig()?.rewardLevel ?: 1
            // 任务/广告 类型奖励金币数
            val baseCoinAdd =
                (if (isTask) typeConfig.baseCoin * typeConfig.taskFactor
                else typeConfig.baseCoin * typeConfig.adFactor).toInt()

            // ad_flag is 0 for a task and 1 for an ad, and add_gcoin carries the computed reward.
            val gameUpdateCoins = GameUpdateCoinsReq(
                task_id = androidx.recyclerview.widget.a_2.b(type),
                ad_flag = if (isTask) 0 else 1,
                cur_gcoin = curCoin,
                reward_level = rewardLevel,
                client_id = clientId,
                ecpm = ecpm,
                add_gcoin = baseCoinAdd,
            )
            gameReporter.failCount = 0
            gameReporter.requestCoins(
                act,
                gameUpdateCoins,
                from,
                CoinsRewardCallback(type, isTask, callback),
                failCallback,
            )
        } else {
            // 需要网赚中心上报
            com.google.gson.internal.c_2.p(
                "网赚中心上报金币 type:${androidx.recyclerview.widget.a_2.a(type)} ecpm:${ecpm}",
                "GoldCoinCenter"
            )
            val clientId = UUID.randomUUID().toString()
            // 任务/广告 类型奖励金币数
            val baseCoinAdd =
                (if (isTask) typeConfig.baseCoin * typeConfig.taskFactor
                else typeConfig.baseCoin * typeConfig.adFactor).toInt()
            // Unlike the game request, this request carries no balance or reward level.
            val updateCoinsTest = UpdateCoinsReq(
                taskId = androidx.recyclerview.widget.a_2.b(type),
                adFlag = if (isTask) 0 else 1,
                addCoin = baseCoinAdd,
                client_id = clientId,
                ecpm = ecpm
            )
            centerReporter.failCount = 0
            centerReporter.requestUpdateCoins(
                act,
                updateCoinsTest,
                from,
                CoinsCallback(type, isTask, callback),
                failCallback
            )
        }

    }

    /**
     * 获取数值配置
     */
    fun getNumericalConfig(): NumericalConfig? {
        // Reads through the cached response, so it returns null until a config has been stored or
        // fetched.
        val numericalConfigResp = loadNumericalConfig()
        return numericalConfigResp?.numericalConfig
    }
}
