/*
 * Handles the result of a coin-update request. updateCoinsFail sorts a failure into one of three
 * outcomes: server codes left to the caller, retries of other exceptions, or a final failure
 * dialog. saveUserCoins stores a successful balance and broadcasts it. failCount is a field, so
 * all calls on one instance share the retry limit. The Boolean from updateCoinsFail tells the
 * caller whether it still has to act.
 */
package coin.center

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dialog2.CoinRewardDialog
import events.CoinUpdateEvent
import app.goldcoin.GoldCoinCenter
import app.http.ApiException2
import app.stats.AppStats
import com.landator.network.center.entity.model.UserCoin
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import lucky.settings.LuckySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * 金币上报基础类
 */
open class CoinReporter {

    /**
     * Counts non-API failures on this instance; it is incremented before the limit check and
     * nothing here resets it.
     */
    var failCount = 0

    /**
     * 上报金币失败处理
     */
    suspend fun updateCoinsFail(
        e: Exception,
        failCall: ((Int) -> Unit)?,
        act: AppCompatActivity,
        from: String,
        callback: (() -> Unit)?,
    ): Boolean {
        // An ApiException2 never enters the retry path; its code alone decides between handing
        // back to the caller and showing a code-specific dialog.
        if (e is ApiException2) {
            // 以下错误码交由调用方处理
            if (e.code == -105) {
                // Returning false, as for -106, -2005 and -2006, skips stats, failCall and the
                // dialog, leaving all handling to the caller.
                return false
            }
            if (e.code == -106) {
                return false
            }
            if (e.code == -2005) {
                return false
            }
            if (e.code == -2006) {
                return false
            }

            AppStats.instance.host.logEvent("Sum_ReportCoins_Failed", Pair("From", from))
            c_2.p("update coins code${e.code} message:${e.message}", "GoldCoinCenter")
            // failCall gets the server code here, distinct from the -1 passed after the final
            // non-API failure.
            failCall?.invoke(e.code)
            if (AppStats.instance.host.isTestEnv()) {
                ToastUtils.showShort("上报金币错误信息 code:${e.code}  message:${e.message}")
            }
            AppStats.instance.host.onGetCoinFailed(e.code, e.message)
            // The dialog runs on the main dispatcher of the activity's lifecycle scope, so it does
            // not appear if that scope is already cancelled.
            act.lifecycleScope.launch(Dispatchers.Main) {
                CoinRewardDialog(e.code).show(act.supportFragmentManager)
            }
            return true
        }

        // With the prefix increment, failures counted 1, 2 and 3 retry after 200 ms through
        // callback, and the fourth falls through to the final handling.
        if (++failCount <= 3) {//失败时最多重试三次
            c_2.p("上报金币失败，再次重试$failCount", "GoldCoinCenter")
            delay(200)
            callback?.invoke()
            return true
        }
        AppStats.instance.host.logEvent("Sum_ReportCoins_Failed", Pair("From", from))
        if (AppStats.instance.host.isTestEnv()) {
            ToastUtils.showShort("上报金币错误信息 code:-1  message:${e.message}")
        }
        failCall?.invoke(-1)

        var errorDesc = ""
        // Both SocketTimeoutException and UnknownHostException are IOException subclasses; a
        // CancellationException is judged by its cause, and any other exception leaves the
        // description empty.
        if (e is SocketTimeoutException || e is UnknownHostException || e is IOException) {
            errorDesc = "TimeOut"
        } else if (e is CancellationException && e.cause != null) {
            val ex = e.cause
            if (ex is SocketTimeoutException || ex is UnknownHostException || ex is IOException) {
                c_2.p("handle unknown exception: ${e.cause}", "GoldCoinCenter")
                errorDesc = "TimeOut"
            } else {
                errorDesc = "other"
            }
        }
        AppStats.instance.host.onGetCoinFailed(-1, errorDesc)
        act.lifecycleScope.launch(Dispatchers.Main) {
            // Unlike the API branch, this dialog is built without a code.
            CoinRewardDialog().show(act.supportFragmentManager)
        }
        return true
    }

    /**
     * 保存用户金币数
     */
    fun saveUserCoins(userCoins: UserCoin?, from: String) {
        // A null balance is only recorded as an event; nothing is stored or posted.
        if (userCoins == null) {
            AppStats.instance.host.logEvent("update_coins_user_gcoin_null")
            return
        }
        AppStats.instance.host.logEvent("Sum_ReportCoins_Success", Pair("From", from))
        c_2.f.v("key_user_coins", userCoins, false)
        // The in-memory balance and the posted CoinUpdateEvent come from the same object, so
        // listeners see the value just stored.
        GoldCoinCenter.userCoins = userCoins
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(CoinUpdateEvent::class.java.name, CoinUpdateEvent(userCoins.coin))

        LuckySettings.lastUpdateCoinsTime = System.currentTimeMillis()

        if (AppStats.instance.host.isTestEnv()) {
            ToastUtils.showShort("开始上报成功")
        }
    }
}
