/*
 * Success handler that records resp.addCoins under coinType in today's task state, passing the
 * inverted deduct flag, then forwards that amount to onResult.
 */
package coin.center

import app.goldcoin.TodayTaskStateHelper
import com.landator.network.game.entity.resp.GameUserCoinsResp

class CoinsRewardCallback(
    private val coinType: Int,
    private val deduct: Boolean,
    private val onResult: ((Int) -> Unit)?,
) : (GameUserCoinsResp) -> Unit {
    override fun invoke(resp: GameUserCoinsResp) {
        TodayTaskStateHelper.addRecord(coinType, !deduct, resp.addCoins)
        onResult?.invoke(resp.addCoins)
    }
}
