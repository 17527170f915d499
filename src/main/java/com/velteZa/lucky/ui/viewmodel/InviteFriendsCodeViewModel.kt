package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.invite.InviteFriendsRepository
import com.frame.mvvm.base.viewmodel.BaseViewModel

class InviteFriendsCodeViewModel : BaseViewModel() {
    val shareRepository = InviteFriendsRepository()
    val inviteCodeData = MutableLiveData<Pair<String, Int>>()
    /**
     * Starts false; this class never changes it.
     */
    var enabled = false
}
