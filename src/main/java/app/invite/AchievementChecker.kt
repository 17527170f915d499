package app.invite

import app.actions.MainActivity
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import mivivan.checkMiviVanCoroutine

/**
 * The main screen's achievement check: offers the next lightable level once per light session.
 */
class AchievementChecker {

    suspend fun check(activity: MainActivity) = checkMiviVanCoroutine(AchieveRepository(), activity)

    companion object {
        /** The session of the last check, as MainActivity stores it. */
        var lastCheckSession: String? = (c_2.g ?: MMKV.defaultMMKV()).decodeString("key_achieve_main_last_check_light_session")
    }
}
