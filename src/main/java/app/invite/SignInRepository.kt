/*
 * Keeps one row per sign-in day in the local database, keyed by the day string formatted from a
 * server time. isTodayCheckedIn only looks rows up. signIn updates the day's last row, or inserts
 * a new entity when there is none.
 */
package app.invite

import app.event2.ServerTimeInterceptor
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.SignInEntity
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.insets.DateUtils

class SignInRepository {
    /**
     * The day comes from ServerTimeInterceptor's server time, not the device clock. Any row for
     * that day counts as checked in.
     */
    suspend fun isTodayCheckedIn(): Boolean {
        val today = DateUtils.formatDay(Date(ServerTimeInterceptor.currentServerTime()))
        val dao = SQLDatabase.getDatabase().signInDao()
        val signIns = dao.querySignIn(today)
        return signIns.lastOrNull() != null
    }

    suspend fun signIn(
        isServerSigned: Boolean?,
        coin: Int,
        currentServerTime: Long,
    ): SignInEntity? {
        val today = DateUtils.formatDay(Date(currentServerTime))
        val dao = SQLDatabase.getDatabase().signInDao()
        val signIns = dao.querySignIn(today)
        // If the day has several rows, only the last one is changed.
        val last = signIns.lastOrNull()
        val lastOrNull =
            if (last != null)
                last.also {
                    // A null or false isServerSigned gives 0. The existing row's coin and time
                    // stay as they were.
                    it.isGetReward = if (isServerSigned == true) 1 else 0
                    SQLDatabase.getDatabase().signInDao().update(it)
                }
            else
                SignInEntity(
                    today,
                    DateUtils.formatDate(Date(currentServerTime), "yyyy-MM"),
                    DateUtils.getWeekOfMonth(currentServerTime),
                    DateUtils.getDayOfWeek(currentServerTime),
                    if (isServerSigned == true) 1 else 0,
                    coin,
                    currentServerTime,
                ).also {
                    // Insert errors are ignored, and the entity is returned anyway.
                    try {
                        SQLDatabase.getDatabase().signInDao().insert(it)
                    } catch (e: Exception) {
                    }
                }
        CoroutineScope(Dispatchers.IO).launch { isTodayCheckedIn() }
        return lastOrNull
    }
}
