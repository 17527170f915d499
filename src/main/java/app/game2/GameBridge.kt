/*
 * Implements the game module's host interface by forwarding to app singletons: user identity from
 * i_2, server time, analytics for game clicks, game finishes and network-error dialogs, ad display
 * and teardown through AdManager, and text decryption and encryption via ELKST. Game click and
 * finish callbacks map each AdPosition to a TaskKind and log wall events through reportWallGo and
 * reportWallGetReward. onStart launches sync jobs guarded by AppPrefs flags, then posts a
 * TaskTypeEvent on the shared event bus. The class holds only the Application, which the
 * decryption calls use.
 */
package app.game2

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import admodel.AdType
import analytics.AppAnalytics
import app.ads2.InterstitialManager
import app.ads2.RewardedAdManager
import app.ads3.AdManager
import app.event2.ServerTimeInterceptor
import app.goldcoin.TodayTaskStateHelper
import app.invite.InviteFriendsRepository
import app.invite.InviteUploadJob
import app.invite.SleepWakingManager
import app.invite.SyncFirstStepCoroutine
import app.invite.SyncFirstTodayCoroutine
import app.invite.SyncFirstWaterCoroutine
import app.invite.TaskKind
import app.invite.TaskWallRepository
import app.launcher.ActivityLauncher
import app.listener.ItemChangeListener
import app.listener.SelectionListener
import app.listener.TransferListener
import app.net.interceptor.RequestSigningInterceptor
import app.permission.AppPrefs
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.elkst.ELKST
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import com.tencent.mmkv.MMKV
import events.EarningEvent
import events.TaskTypeEvent
import app.stats.AdPosition
import gamehost.GameHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scope.AppScope
import app.actions.MainActivity
import ui.insets.DateUtils

/**
 * 为游戏模块提供宿主侧的用户、统计、广告等能力。
 */
class GameBridge(val application: Application) : GameHost {
    override fun getUserId(): String {
        // With no signed-in user the id falls back to 0, so callers receive "0" rather than null
        // or an empty string.
        return (i_2.getUser()?.id ?: 0L).toString()
    }

    override fun isLoggedIn(): Boolean {
        return i_2.isLoggedIn()
    }

    override fun isVip(): Boolean {
        // The user record carries no VIP state, so no user counts as VIP.
        return false
    }

    override fun getServerTime(): Long {
        return ServerTimeInterceptor.currentServerTime()
    }

    override fun getGson() = RequestSigningInterceptor.Companion.getBaseData()

    override fun isTestEnv(): Boolean {
        // The two literals never match, so this always returns false.
        return "0" == "1"
    }

    override fun logEvent(eventName: String?, vararg args: Pair<String?, String?>?) {
        AppAnalytics.logEventWithPairs(eventName, *args)
    }

    /**
     * For each game position it logs Sum_Function_Finished with the launch mode and task tag, then
     * a game-specific finish event, then Wall_Go_Click. showDialog only adds the bus post at the
     * end.
     */
    override fun onGameFinished(type: AdPosition, showDialog: Boolean) {
        // onGameClick uses the same game-to-task mapping, so change both together or click and
        // finish events will carry different tags.
        when (type) {
            AdPosition.TIGER -> {
                // launchMode is read when the game finishes, so the From tag reflects its value at
                // that moment.
                val fromStr = ActivityLauncher.launchMode.toString()
                val task = TaskKind.GAME_TIGER
                AppAnalytics.logEventWithPairs(
                    "Sum_Function_Finished",
                    Pair("From", fromStr),
                    Pair("Fuction", task.tag)
                )
                AppAnalytics.logEvent2("LuckyCoins_Finish", false)
                reportWallGo(task)
            }

            AdPosition.WHEEL -> {
                val fromStr = ActivityLauncher.launchMode.toString()
                val task = TaskKind.GAME_WHEEL
                AppAnalytics.logEventWithPairs(
                    "Sum_Function_Finished",
                    Pair("From", fromStr),
                    Pair("Fuction", task.tag)
                )
                AppAnalytics.logEvent2("LuckyWeels_Finish", false)
                reportWallGo(task)
            }

            AdPosition.CARD -> {
                val fromStr = ActivityLauncher.launchMode.toString()
                val task = TaskKind.GAME_CARD
                AppAnalytics.logEventWithPairs(
                    "Sum_Function_Finished",
                    Pair("From", fromStr),
                    Pair("Fuction", task.tag)
                )
                AppAnalytics.logEvent2("Scratch_Finish", false)
                reportWallGo(task)
            }
        }
        // The EarningEvent is posted under its class name as the key, so only subscribers
        // registered under that name receive it.
        if (showDialog) {
            val event = EarningEvent(MainActivity.MainTab.EARNING, 1)
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                .postEvent(EarningEvent::class.java.name, event)
        }
    }

    /**
     * The wall reward event is logged before the click event, and a null or any other position
     * logs nothing.
     */
    override fun onGameClick(position: AdPosition?) {
        when (position) {
            AdPosition.TIGER -> {
                reportWallGetReward(TaskKind.GAME_TIGER)
                val from = ActivityLauncher.launchMode
                AppAnalytics.logEventWithPairs("Sum_Function_Click",
                    Pair("From", from.toString()),
                    Pair("Fuction", TaskKind.GAME_TIGER.tag))
            }

            AdPosition.WHEEL -> {
                reportWallGetReward(TaskKind.GAME_WHEEL)
                val from = ActivityLauncher.launchMode
                AppAnalytics.logEventWithPairs("Sum_Function_Click",
                    Pair("From", from.toString()),
                    Pair("Fuction", TaskKind.GAME_WHEEL.tag))
            }

            AdPosition.CARD -> {
                reportWallGetReward(TaskKind.GAME_CARD)
                val from = ActivityLauncher.launchMode
                AppAnalytics.logEventWithPairs("Sum_Function_Click",
                    Pair("From", from.toString()),
                    Pair("Fuction", TaskKind.GAME_CARD.tag))
            }

            else -> {}
        }
    }

    override fun onGetCoinFailed(code: Int, msg: String?) {
        // The code goes both into a parameter and into a separate event name, so code 500 also
        // produces Sum_GetCoin_Failed_500. A null message is logged as an empty string.
        AppAnalytics.logEventWithPairs(
            "Sum_GetCoin_Failed",
            Pair("Code", code.toString() + ""),
            Pair("Message", msg ?: "")
        )
        AppAnalytics.logEvent2("Sum_GetCoin_Failed_$code")
    }

    override fun onStart() {
        // A new StepViewModel is created on each start and passed only to the water sync.
        val viewModel = StepViewModel()
        // The water sync runs on every start, unlike the step and sleep syncs, which are guarded
        // by flags.
        AppScope.launch { SyncFirstWaterCoroutine.syncFirstWater(viewModel) }
        // 同步步数
        if (!AppPrefs.isSyncStep) {
            // The flag is set before the sync is launched, so a step sync that fails is not
            // retried on later starts through this path.
            AppPrefs.isSyncStep = true
            // The key includes the user id, and with no user the string concatenation produces a
            // key ending in "null".
            val key = "key_is_sync_step" + i_2.getUser()?.id
            // The storage from c_2.g is used when present, otherwise the default MMKV instance.
            // Write failures are printed and ignored so startup continues.
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode(key, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppScope.launch { SyncFirstStepCoroutine.syncFirstStep() }
        }
        // This method never sets isSyncSign, so while it stays false the sign sync is launched
        // again on every start that returns records.
        if (!AppPrefs.isSyncSign) {
            val list = TodayTaskStateHelper.getRecords(2)
            // A null record list skips the sign sync for this start.
            if (list != null) {
                AppScope.launch { SyncFirstTodayCoroutine.run(list) }
            }
        }
        // 同步睡眠
        if (!AppPrefs.isSyncSleep) {
            // As with steps, the flag and the stored marker are written before any work, so this
            // block runs at most once while the flag stays set.
            AppPrefs.isSyncSleep = true
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode("key_is_sync_sleep", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The sleep start is seeded only when the helper reports a record. Its time comes from
            // DateUtils.startOfHour on the server time with 21, not from the device clock.
            if (TodayTaskStateHelper.hasRecord(33)) {
                val currentTime = ServerTimeInterceptor.currentServerTime()
                val time = DateUtils.startOfHour(currentTime, 21)
                SleepWakingManager.setSleepStartTime(time)
            }
        }
        // The event is posted right after the sync jobs are launched, not after they finish, since
        // those run asynchronously on AppScope.
        val event = TaskTypeEvent(null)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(TaskTypeEvent::class.java.name, event)
    }

    override fun uploadInvite(allCoins: Int) {
        // The repository is built even when no upload happens. The upload runs only when the
        // invite task is incomplete and an invite code is present.
        val repo = InviteFriendsRepository()
        if (!InviteFriendsRepository.taskComplete) {
            if (InviteFriendsRepository.invitedCode.isNotEmpty()) {
                // The job runs in a new IO scope that is not tied to any lifecycle, and nothing
                // here cancels it.
                CoroutineScope(Dispatchers.IO).launch { InviteUploadJob(allCoins, repo).trigger() }
            }
        }
    }

    override fun initPrefs() {
        // Touching the AppPrefs object forces its initialization and does nothing else.
        AppPrefs
    }

    override fun releaseAds() {
        // 释放广告资源
        AdManager.adManager.onDestroy()
        // The callback is notified before it is cleared, so its listener still gets a final
        // refresh. Clearing first would skip that call.
        InterstitialManager.interstitialCallback?.onRefresh()
        InterstitialManager.interstitialCallback = null
        RewardedAdManager.destroy()
    }

    override fun onNetworkErrorShow() {
        AppAnalytics.logEvent2("NetworkError_Dialoge_Show", false)
    }

    override fun onNetworkErrorLater() {
        AppAnalytics.logEvent2("NetworkError_Dialoge_Later_Click", false)
    }

    override fun onNetworkErrorSettings() {
        AppAnalytics.logEvent2("NetworkError_Dialoge_NetSetting_Click", false)
    }

    override fun decryptWithCheck(content: String): String {
        // Both decrypt methods make the same ELKST call and differ only in the flag, which is true
        // here and false in decryptWithoutCheck.
        return ELKST.D(application, content, true)
    }

    override fun decryptWithoutCheck(content: String?): String {
        return ELKST.D(application, content, false)
    }

    /**
     * Seals text the way decryptWithCheck opens it: Base64(iv || AES-GCM(iv, utf8(content))) with
     * a 12-byte random iv, under the same key.
     */
    override fun encrypt(content: String): String {
        // A fresh random IV is used on each call, so encrypting the same text twice gives
        // different output.
        val iv = ByteArray(12).also { java.security.SecureRandom().nextBytes(it) }
        val cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding")
        // The key is the ASCII bytes of ELKST.KEY, so AES accepts it only if it is 16, 24 or 32
        // characters long.
        cipher.init(
            javax.crypto.Cipher.ENCRYPT_MODE,
            javax.crypto.spec.SecretKeySpec(ELKST.KEY.toByteArray(Charsets.US_ASCII), "AES"),
            javax.crypto.spec.GCMParameterSpec(128, iv)
        )
        // The plaintext is encoded as UTF-8. The output is 12 IV bytes, plus the ciphertext, plus
        // a 16-byte tag, before Base64. For example, a 5-byte text gives 33 bytes, which become 44
        // Base64 characters.
        return android.util.Base64.encodeToString(iv + cipher.doFinal(content.toByteArray()), android.util.Base64.NO_WRAP)
    }

    fun reportWallGo(task: TaskKind) {
        // The Style parameter is the wall category the repository assigns to the task.
        val category = TaskWallRepository.categoryOf(task)
        AppAnalytics.logEventWithPairs(
            "Wall_Go_Click",
            Pair("Style", category),
            Pair("Fuction", task.tag)
        )
    }

    /**
     * This matches reportWallGo but logs Wall_GetReward_Click, and onGameClick calls it.
     */
    fun reportWallGetReward(task: TaskKind) {
        val category = TaskWallRepository.categoryOf(task)
        AppAnalytics.logEventWithPairs(
            "Wall_GetReward_Click",
            Pair("Style", category),
            Pair("Fuction", task.tag)
        )
    }

    override fun showGameAd(
        activity: AppCompatActivity,
        placeId: String,
        listener: TransferListener?,
        type: Int
    ) {
        AdManager.showAdWithDefaults(activity, placeId, listener, type)
    }

    override fun showInterstitialAd(
        activity: AppCompatActivity,
        gameName: String,
        listener: ItemChangeListener?
    ) {
        // The game name is passed in the place argument, and the last argument is always 0.
        AdManager.showAdWithTimeout(activity, gameName, listener, 0)
    }

    override fun showNativeAd(
        container: ViewGroup,
        placeId: String,
        listener: SelectionListener?
    ) {
        // Native ads always render with AdType.Mix and the constant 2, whatever the caller passes.
        AdManager.renderNativeAd(container, 2, placeId, AdType.Mix, listener)
    }

    override fun destroyAd(context: Context?, placeId: String) {
        AdManager.destroyAd(context, placeId)
    }
}
