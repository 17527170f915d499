/*
 * Sends an UpdateCoinsReq in the activity's lifecycle scope and stores the returned balance;
 * errors go to the inherited updateCoinsFail, which may retry by calling requestUpdateCoins again.
 */
package coin.center

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.CoinsRequester
import app.goldcoin.GoldCoinCenter
import lucky.settings.LuckySettings
import app.stats.AppStats
import com.landator.network.center.entity.req.UpdateCoinsReq
import kotlinx.coroutines.launch

/**
 * 金币上报
 */
class EarningCenter : CoinReporter() {

    /**
     * 上报金币
     */
    fun requestUpdateCoins(act: AppCompatActivity, body: UpdateCoinsReq, from: String, onSuccess: (Int) -> Unit, fail: ((Int) -> Unit)?) {
        act.lifecycleScope.launch {
            val res = CoinsRequester.requestData { updateCoins(body) }
            // A success with null data calls nothing, not even onSuccess.
            if (res.error == null) {
                res.data?.let {
                    saveUserCoins(it.coins, from)
                    val add = it.addCoins
                    onSuccess(add)
                    it.coins?.let {
                        AppStats.instance.host.uploadInvite(it.coin)
                    }
                }
            }

            res.error?.let {
                // Each retry starts a fresh launch with the same arguments; retries stop once this
                // instance's failCount passes three.
                val isDeal = updateCoinsFail(it, fail, act, from) {
                    requestUpdateCoins(act, body, from, onSuccess, fail)
                }
                // For the four server codes answered with false, the update time is cleared, the
                // balance re-queried and the requested addCoin reported as success.
                if (!isDeal) {
                    LuckySettings.lastUpdateCoinsTime = 0
                    GoldCoinCenter.queryCoinsForServer()
                    onSuccess(body.addCoin)
                    AppStats.instance.host.uploadInvite(body.addCoin)
                }
            }
        }
    }
}
