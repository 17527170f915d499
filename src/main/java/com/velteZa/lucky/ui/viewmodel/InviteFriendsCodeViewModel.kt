package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.coroutines.setInviteCodeCoroutine
import app.invite.InviteFriendsRepository
import com.frame.mvvm.base.viewmodel.BaseViewModel

class InviteFriendsCodeViewModel : BaseViewModel() {
    val shareRepository = InviteFriendsRepository()
    val inviteCodeData = MutableLiveData<Pair<String, Int>>()
    /**
     * True while a code is being sent; the screen and setInviteCodeCoroutine set it.
     */
    var isSubmitting = false

    suspend fun submitInviteCode(code: String) = setInviteCodeCoroutine(this, code)
}
