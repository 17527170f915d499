/*
 * Shows an exchange notification for the given push type and exchange info, honouring the current
 * PushCenter.isSilent setting.
 */
package app.notification

import android.content.Context
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.velteZa.lucky.model.PushType

class DealExchangeCardCoroutine(
    private val context: Context,
    private val type: PushType,
    private val info: ExchangeInfo
) {
    suspend fun run() {
        PushNotifier.showExchangeNotification(context, type, info, PushCenter.isSilent)
    }
}
