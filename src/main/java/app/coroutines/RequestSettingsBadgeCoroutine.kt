/*
 * Decides whether the ME tab shows a red dot and posts a TabRedDotEvent, keyed by the event class
 * name, on the application-scoped event bus. The invite red-dot flag takes priority. Otherwise the
 * dot is shown only when the exchange repository returns a last-tip exchange record, and cleared
 * when it returns null.
 */
package app.coroutines

import app.invite.ExchangeRepository
import app.invite.InviteFriendsRepository
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.actions.MainActivity
import app.events.TabRedDotEvent

suspend fun requestSettingsBadgeCoroutine(){
    // 处理好友红点
    if (InviteFriendsRepository.inviteRedDot){
        // 处于个人面板显示红点
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(TabRedDotEvent::class.java.name, TabRedDotEvent(MainActivity.MainTab.ME, true))
    } else {
        val exchangeInfo: ExchangeInfo? = ExchangeRepository().getLastTipExchangeInfo()
        if (exchangeInfo != null) {
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(TabRedDotEvent::class.java.name, TabRedDotEvent(MainActivity.MainTab.ME, true))
        } else {
            // 个人面板不显示红点
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(TabRedDotEvent::class.java.name, TabRedDotEvent(MainActivity.MainTab.ME, false))
        }
    }
}
