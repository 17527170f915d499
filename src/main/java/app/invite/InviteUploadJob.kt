/*
 * Uploads invite details through the repository once allCoins reaches the config's
 * inviteTaskNeedCoin, and records the invite task as complete when the returned status is 2.
 */
package app.invite

import app.network.config.AppConfigHelper
import com.tencent.mmkv.MMKV

class InviteUploadJob(
    private val allCoins: Int,
    private val repository: InviteFriendsRepository,
) {
    suspend fun trigger() {
        val config = AppConfigHelper.getAppConf() ?: return
        val threshold = config.inviteTaskNeedCoin
        com.google.gson.internal.c_2.p(
            "triggerUploadInvitedInfo allCoins=$allCoins , inviteTaskNeedCoin=$threshold",
            "f"
        )
        // Equal values pass: 100 coins against a threshold of 100 still uploads.
        if (allCoins < threshold) return

        val info = repository.invitedInfo(true, allCoins)
        if (info != null) {
            com.google.gson.internal.c_2.p(
                "triggerUploadInvitedInfo status=${info.status}",
                "f"
            )
            // The in-memory flag is set first; the persisted key is written after it, and any
            // error is only printed.
            if (info.status == 2) {
                InviteFriendsRepository.taskComplete = true
                try {
                    val mmkv = com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()
                    mmkv.encode("key_invited_code_task_complete", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
