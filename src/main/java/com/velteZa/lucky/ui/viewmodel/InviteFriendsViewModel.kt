/*
 * Holds the invite-friends screen state, with getInviteInfo handing the whole load to
 * getInviteInfoCoroutine.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.coroutines.getInviteInfoCoroutine
import app.invite.InviteFriendsRepository
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.model.InviteFriendsInfo
import com.velteZa.lucky.model.InviteFriendsTask

/**
 * The repository and both LiveData holders are public for getInviteInfoCoroutine to drive.
 */
class InviteFriendsViewModel : BaseViewModel() {
    val inviteRepository = InviteFriendsRepository()
    val inviteInfoData = MutableLiveData<InviteFriendsInfo>()
    val taskListData = MutableLiveData<ArrayList<InviteFriendsTask>>()

    /**
     * The flag is passed through unchanged; the coroutine decides whether to ask the server.
     */
    suspend fun getInviteInfo(isRefreshFromServer: Boolean) = getInviteInfoCoroutine(this, isRefreshFromServer)
}
