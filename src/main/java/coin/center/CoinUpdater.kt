/*
 * Sends a coin update request on the activity's lifecycle scope and resolves it in one of three
 * ways. A reply without error stores the new coins, passes the reply to onSuccess and uploads the
 * coin value; if its data is null nothing happens. An error is first offered to the base class's
 * updateCoinsFail. An error the base class leaves unhandled resets the last update time, queries
 * the coins again and reports the locally stored coins as success.
 */
package coin.center

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.game.GameApiClient
import app.goldcoin.GoldCoinCenter
import lucky.settings.LuckySettings
import app.stats.AppStats
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.landator.network.game.entity.resp.GameUserCoinsResp
import kotlinx.coroutines.launch

class CoinUpdater : CoinReporter() {
    fun requestCoins(
        act: AppCompatActivity,
        body: GameUpdateCoinsReq,
        from: String,
        onSuccess: ((GameUserCoinsResp) -> Unit)?,
        onFail: ((Int) -> Unit)?,
    ) {
        act.lifecycleScope.launch {
            val result = GameApiClient.requestData {
                updateGcoin(body)
            }
            if (result.error == null) {
                result.data?.also { resp ->
                    resp.coins?.also { newCoins ->
                        saveUserCoins(newCoins, from)
                    }
                    onSuccess?.invoke(resp)
                    resp.coins?.also { newUserCoins ->
                        AppStats.instance.host.uploadInvite(newUserCoins.coin)
                    }
                }
            }

            val exception = result.error ?: return@launch
            // A true result means the base class handled the failure, and the lambda lets it
            // resend this same request recursively.
            if (updateCoinsFail(exception, onFail, act, from) {
                    requestCoins(act, body, from, onSuccess, onFail)
                }
            ) {
                return@launch
            }

            // Failure not handled by the base class: fall back to the locally stored coins
            GoldCoinCenter.apply {
                LuckySettings.lastUpdateCoinsTime = 0
                queryCoinsForServer()
                // The fallback reply echoes the requested add_gcoin with the locally loaded coins
                // and zeros in the remaining fields.
                onSuccess?.invoke(
                    GameUserCoinsResp(
                        body.add_gcoin,
                        loadUserCoins(),
                        0,
                        0,
                    )
                )
            }
            AppStats.instance.host.uploadInvite(body.add_gcoin)
        }
    }
}
