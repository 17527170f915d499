/*
 * Records each amount against coinType with isAdd inverted, then forwards it to the optional
 * callback.
 */
package coin.center

import app.goldcoin.TodayTaskStateHelper

class CoinsCallback(private val coinType: Int, private val isAdd: Boolean, private val callback: ((Int) -> Unit)?) : (Int) -> Unit {
    override fun invoke(add: Int) {
        TodayTaskStateHelper.addRecord(coinType, !isAdd, add)
        callback?.invoke(add)
    }
}
