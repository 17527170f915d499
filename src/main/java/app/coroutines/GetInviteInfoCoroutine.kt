/*
 * Shows invite-friends details from the local cache first, then fetches fresh details from the
 * network. The cached JSON is read from MMKV and parsed with Gson. When parsing gives a value,
 * that info and the task list the repository builds from it are posted to the view model. The
 * network path posts the same two values, so observers see cached data replaced by server data.
 */
package app.coroutines

import com.blankj.utilcode.util.ToastUtils
import app.eventreport.HttpUtility
import com.google.gson.internal.c_2
import com.velteZa.lucky.model.InviteFriendsInfo
import com.velteZa.lucky.ui.viewmodel.InviteFriendsViewModel
import com.tencent.mmkv.MMKV
import app.bootstrap.AppInitProvider
import com.healthandfitness.android.luckysteps.R
import json.GsonHelper

/**
 * Description   : 获取个人邀请好友明细
 */
suspend fun getInviteInfoCoroutine(inviteFriendsViewModel: InviteFriendsViewModel, isRefreshFromServer:Boolean = false){
    val inviteFriendsRepository = inviteFriendsViewModel.inviteRepository
    // 先从本地读取缓存数据并显示
    val info: InviteFriendsInfo? = try {
        // A missing key leaves json unchanged, and any read or parse exception is caught so that
        // info becomes null and nothing is posted from the cache.
        var json = ""
        try {
            val cached = (c_2.g ?: MMKV.defaultMMKV()).decodeString("key_invite_friends_info")
            if (cached != null) {
                json = cached
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        GsonHelper.getGson().fromJson(json, InviteFriendsInfo::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    c_2.p("getInviteListFromLocal = $info", "f")
    if (info != null) {
        inviteFriendsViewModel.inviteInfoData.postValue(info)
        var taskList = inviteFriendsRepository.buildTasks(info)
        inviteFriendsViewModel.taskListData.postValue(taskList)
    }
    //不需要从服务器获取邀请好友信息则返回
    if (isRefreshFromServer) return
    if (!HttpUtility.isNetworkAvailable(AppInitProvider.app)) {
        ToastUtils.showShort(R.string.Earning_NoNetwork)
        return
    }
    // A null network result ends the call and leaves any cached values on screen.
    val inviteInfo = inviteFriendsRepository.getInviteInfoFromNet() ?: return
    inviteFriendsViewModel.inviteInfoData.postValue(inviteInfo)
    inviteFriendsViewModel.taskListData.postValue(inviteFriendsRepository.buildTasks(inviteInfo))
}
