/*
 * Talks to the invite API through ApiClient.sendRequest and turns the replies into app state.
 * getInviteInfoFromNet pages through getInviteFullListFromNet and merges the pages into one
 * InviteFriendsInfo. buildTasks then maps that info's successCount onto three fixed milestone
 * tasks. The companion holds the code this user was invited with. It is read once and rewritten
 * through saveInvitedCode, which setInviteCode calls after a successful reply. setInviteCode then
 * posts InviteUpdateEvent and, when coins came back, CoinUpdateEvent.
 */
package app.invite

import events.CoinUpdateEvent
import app.goldcoin.GoldCoinCenter
import app.goldcoin.OnceTaskStateHelper
import app.http.ApiException2
import app.inviteevent.InviteUpdateEvent
import app.network.config.ApiClient
import app.network.config.TaskHelper
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.InviteFriendsInfo
import com.velteZa.lucky.model.InviteFriendsTask
import com.velteZa.lucky.model.InviteListUser
import com.velteZa.lucky.network.entity.req.CommonPageReq
import com.velteZa.lucky.network.entity.req.InviteInfoReq
import com.velteZa.lucky.network.entity.req.SetInviteCodeReq
import com.velteZa.lucky.network.entity.resp.InviteInfoResp
import com.velteZa.lucky.network.entity.resp.InviteListResp
import com.tencent.mmkv.MMKV
import kotlin.math.roundToInt
import lucky.settings.LuckySettings
import app.bootstrap.AppInitProvider

class InviteFriendsRepository {
    companion object {
        /**
         * Loaded once, when the companion is first used, from c_2.g, or from the default MMKV
         * instance when that is null; a missing key or any exception during the read leaves it
         * empty.
         */
        var invitedCode: String = try {
            (c_2.g ?: MMKV.defaultMMKV()).decodeString("key_invited_code") ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }

        var inviteRedDot = c_2.e("key_invited_code_red", true, false, 0)
        var taskComplete = c_2.e("key_invited_code_task_complete", false, false, 0)

        /**
         * The in-memory value is updated first, so callers see the new code even if the MMKV write
         * that follows throws and is only logged.
         */
        fun saveInvitedCode(value: String) {
            invitedCode = value
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode("key_invited_code", invitedCode)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Outcome of setInviteCode: code 0 means the server returned a non-empty invite code, an
     * ApiException2 error passes its own code through, and -999 covers every other failure.
     */
    data class SetInviteCodeResult(
        val code: Int,
        val invitedCode: String?,
        val addCoins: Int?
    )

    /**
     * isMe is sent as isComplete 1 or 0 and otherId as curGcoin; a reply with no data or with an
     * error yields null.
     */
    suspend fun invitedInfo(isMe: Boolean, otherId: Int): InviteInfoResp? {
        val resp = ApiClient.sendRequest {
            invitedInfo(
                InviteInfoReq(
                    isComplete = if (isMe) 1 else 0,
                    curGcoin = otherId
                )
            )
        }
        if (resp.data == null || resp.error != null) return null
        return resp.data?.data
    }

    /**
     * Fetches one page of up to 100 invitees and, on success, pushes that page's successCount (0
     * if absent) to TaskHelper before returning the page.
     */
    suspend fun getInviteFullListFromNet(pageNo: Int): InviteListResp? {
        val resp = ApiClient.sendRequest {
            inviteList(CommonPageReq(pageNo = pageNo, pageSize = 100))
        }
        if (resp.data == null || resp.error != null) return null
        val invite = resp.data?.data
        TaskHelper.updateInviteCount(invite?.successCount ?: 0)
        return resp.data?.data
    }

    suspend fun getInviteInfoFromNet(): InviteFriendsInfo? {
        var pageNo = 1
        var inviteFriendsInfo: InviteFriendsInfo? = null
        var inviteFullList = getInviteFullListFromNet(pageNo)
        // Keep fetching while the server points to another page
        while (inviteFullList != null) {
            // Only the first page supplies url, code, count and rules; later pages just append
            // their users to its list.
            if (pageNo == 1) {
                inviteFriendsInfo = InviteFriendsInfo(
                    inviteUrl = inviteFullList.inviteUrl,
                    inviteCode = inviteFullList.inviteCode,
                    successCount = inviteFullList.successCount,
                    activityRules = inviteFullList.activityRules,
                    list = ArrayList<InviteListUser>().apply {
                        inviteFullList?.list?.let { this.addAll(it) }
                    }
                )
            } else {
                if (inviteFullList.list != null && inviteFriendsInfo != null) {
                    inviteFriendsInfo.list?.addAll(inviteFullList.list!!)
                }
            }
            // The loop stops when the server repeats the current page number; a null reply on a
            // later page also ends it, and what was merged so far is kept.
            if (inviteFullList.nextPageNo == pageNo) break
            inviteFullList = getInviteFullListFromNet(++pageNo)
        }
        // When the first page fails, nothing is stored and null is returned.
        if (inviteFriendsInfo != null) {
            c_2.p("getInviteListFromNet = $inviteFriendsInfo", "f")
            c_2.f.v("key_invite_friends_info", inviteFriendsInfo, false)
            TaskHelper.updateInviteCount(inviteFriendsInfo.successCount)
        }
        return inviteFriendsInfo
    }

    /**
     * Builds one task per milestone of 1, 3 and 10 successful invites, each tied to once-task id
     * 15, 16 or 17. For example, successCount 2 gives target 1 state 2 or 3 with progress 200,
     * target 3 state 1 with progress 67, and target 10 progress 20, so progress is not capped at
     * 100.
     */
    fun buildTasks(info: InviteFriendsInfo): ArrayList<InviteFriendsTask> {
        val targets = listOf(1, 3, 10)
        val numericalConfig = GoldCoinCenter.loadNumericalConfig()
        return targets.mapTo(ArrayList()) { target ->
            val delta = info.successCount - target
            // 1: target not reached, 2: reached but task not completed, 3: task completed
            val state = if (delta < 0) {
                1
            } else {
                val completed = when (target) {
                    1 -> OnceTaskStateHelper.isCompleted(15)
                    3 -> OnceTaskStateHelper.isCompleted(16)
                    else -> OnceTaskStateHelper.isCompleted(17)
                }
                if (completed) 3 else 2
            }
            // The reward shown is the baseCoin of the matching type config, or 0 when either the
            // numerical config or that type config is missing.
            val baseCoin = if (numericalConfig != null) {
                val config = when (target) {
                    1 -> GoldCoinCenter.findTypeConfig(15)
                    3 -> GoldCoinCenter.findTypeConfig(16)
                    else -> GoldCoinCenter.findTypeConfig(17)
                }
                config?.baseCoin ?: 0
            } else {
                0
            }
            val title = AppInitProvider.application.getString(R.string.Invite_Friends_Title3, target.toString())
            val coins = AppInitProvider.application.getString(R.string.Invite_Friends_Coins, baseCoin.toString())
            val progress = (info.successCount * 100.0f / target).roundToInt()
            InviteFriendsTask(target, state, baseCoin, title, coins, progress)
        }
    }

    suspend fun setInviteCode(code: String): SetInviteCodeResult {
        // The current local balance, or 0 if unknown, is sent along with the code.
        val userCoins = GoldCoinCenter.loadUserCoins()?.coin ?: 0
        val resp = ApiClient.sendRequest {
            setInviteCode(
                SetInviteCodeReq(code, userCoins)
            )
        }
        return if (resp.data != null && resp.error == null) {
            val invitedCodeValue = resp.data?.data?.inviteCode
            // A successful reply without an invite code still counts as failure -999.
            if (!invitedCodeValue.isNullOrEmpty()) {
                saveInvitedCode(invitedCodeValue)
                val inviteEvent = InviteUpdateEvent()
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(InviteUpdateEvent::class.java.name, inviteEvent)
                val addCoins = resp.data?.data?.addCoins
                val newCoins = resp.data?.data?.coins
                // Local coins are replaced and CoinUpdateEvent is posted only when the reply has
                // both addCoins and a coins object with a positive balance; the time of that
                // update goes to LuckySettings.
                if (addCoins != null && newCoins != null && newCoins.coin > 0) {
                    c_2.f.v("key_user_coins", newCoins, false)
                    GoldCoinCenter.userCoins = newCoins
                    val coinEvent = CoinUpdateEvent(newCoins.coin)
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(CoinUpdateEvent::class.java.name, coinEvent)
                    LuckySettings.lastUpdateCoinsTime = System.currentTimeMillis()
                }
                SetInviteCodeResult(0, invitedCodeValue, addCoins)
            } else {
                SetInviteCodeResult(-999, null, null)
            }
        } else {
            if (resp.error is ApiException2) {
                SetInviteCodeResult((resp.error as ApiException2).code, null, null)
            } else {
                SetInviteCodeResult(-999, null, null)
            }
        }
    }
}
