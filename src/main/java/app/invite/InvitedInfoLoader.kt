/*
 * Asks the repository for invited info with isMe false and otherId 0. When the reply carries an
 * invite code, it stores that code through saveInvitedCode and posts InviteUpdateEvent.
 */
package app.invite

import app.inviteevent.InviteUpdateEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.CoroutineScope

class InvitedInfoLoader(private val repository: InviteFriendsRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val info = repository.invitedInfo(false, 0)
        if (info != null) {
            val inviteCode = info.inviteCode
            // A null reply or a null code leaves the stored code untouched and posts no event.
            if (inviteCode != null) {
                InviteFriendsRepository.saveInvitedCode(inviteCode)
                val inviteEvent = InviteUpdateEvent()
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(InviteUpdateEvent::class.java.name, inviteEvent)
            }
        }
    }
}
