/*
 * Submits an invite code and reports the outcome through the view model's inviteCodeData and
 * isSubmitting. With no network, it shows a toast and posts null. Otherwise the server's response
 * code selects the toast and the posted value. Every branch sets isSubmitting back to false.
 */
package app.coroutines

import com.blankj.utilcode.util.ToastUtils
import app.eventreport.HttpUtility
import com.velteZa.lucky.ui.viewmodel.InviteFriendsCodeViewModel
import app.bootstrap.AppInitProvider
import com.healthandfitness.android.luckysteps.R

suspend fun setInviteCodeCoroutine(inviteFriendsCodeViewModel: InviteFriendsCodeViewModel, code: String){
    if (!HttpUtility.isNetworkAvailable(AppInitProvider.app)) {
        ToastUtils.showShort(R.string.Earning_NoNetwork)
        inviteFriendsCodeViewModel.inviteCodeData.postValue(null)
        inviteFriendsCodeViewModel.isSubmitting = false
        return
    }
    val response = inviteFriendsCodeViewModel.shareRepository.setInviteCode(code)

    // Codes -2015 and -2018 share one message and -2019 has its own. All three post null, the same
    // value the offline path posts.
    when (response.code) {
        -2015, -2018 -> {
            ToastUtils.showShort(R.string.Invite_Available)
            inviteFriendsCodeViewModel.inviteCodeData.postValue(null)
            inviteFriendsCodeViewModel.isSubmitting = false
        } -2019-> {
            ToastUtils.showShort(R.string.Invited_Content)
            inviteFriendsCodeViewModel.inviteCodeData.postValue(null)
            inviteFriendsCodeViewModel.isSubmitting = false
        }else -> {
            // On code 0, an invitedCode different from the submitted code shows a toast and posts
            // Pair("", 0). A matching invitedCode posts that code with addCoins, where null
            // becomes 0. For example, a response with no addCoins posts the code paired with 0.
            if (response.code == 0) {
                if (code != response.invitedCode) {
                    ToastUtils.showShort(R.string.InviteCode_Writed)
                    inviteFriendsCodeViewModel.inviteCodeData.postValue(Pair("", 0))
                    inviteFriendsCodeViewModel.isSubmitting = false
                } else {
                    inviteFriendsCodeViewModel.inviteCodeData.postValue(
                        Pair(
                            response.invitedCode,
                            response.addCoins ?: 0
                        )
                    )
                    inviteFriendsCodeViewModel.isSubmitting = false
                }
            } else {
                // Any nonzero code not matched above is reported as a network error and posts
                // null.
                ToastUtils.showShort(R.string.Home_NetworkError)
                inviteFriendsCodeViewModel.inviteCodeData.postValue(null)
                inviteFriendsCodeViewModel.isSubmitting = false
            }
        }
    }
}
