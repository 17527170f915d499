/*
 * Signs in through a new MainViewModel with whether rs has more than one record and rs[0]'s coin.
 * rs must not be empty.
 */
package app.invite

import com.landator.network.center.entity.model.Record
import com.velteZa.lucky.ui.viewmodel.MainViewModel
import java.util.concurrent.CopyOnWriteArrayList

object SyncFirstTodayCoroutine {
    suspend fun run(rs: CopyOnWriteArrayList<Record>) {
        val main = MainViewModel()
        main.signIn(rs.size > 1, rs[0].coin)
    }
}
