/*
 * Reads today's sign-in rows from the local database, then posts a SignInEvent on the
 * application-scope event bus.
 */
package app.coroutines

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.SignInDao
import com.velteZa.lucky.db.entity.SignInEntity
import app.event.SignInEvent
import ui.insets.DateUtils
import java.util.Date

@JvmName("checkSignIn")
suspend fun checkSignIn(refresh: Boolean): Unit {
    // Rows are matched by the day string that DateUtils formats from the current time.
    val today: String = DateUtils.formatDay(Date(System.currentTimeMillis()))
    val dao: SignInDao = SQLDatabase.getDatabase().signInDao()
    val list: List<SignInEntity> = dao.querySignIn(today)
    if (list.isNotEmpty()) {
        val entity: SignInEntity = list.get(list.size - 1)
    }
    // The event is posted whether or not a row was found, keyed by the event class name.
    val event = SignInEvent()
    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(SignInEvent::class.java.getName(), event)
}
