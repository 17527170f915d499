/*
 * Replays today's type-32 drink records onto the model's time slots in slot order, one slot per
 * record, then posts a SyncWaterEvent on the main thread.
 */
package app.invite

import app.event.SyncWaterEvent
import app.goldcoin.TodayTaskStateHelper
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SyncFirstWaterCoroutine {

    suspend fun syncFirstWater(
        model: StepViewModel
    ) {
        val drinkList =
            TodayTaskStateHelper.getRecords(32)
        if (drinkList == null || drinkList.size == 0) {
            return
        }
        val timeSlots = model.timeSlots
        // removeAt(0) uses the record list as a countdown; for example, 2 records and 5 slots
        // record only the first 2 slots.
        for (time in timeSlots) {
            if (drinkList.size > 0) {
                model.recordWaterIntake(time)
                drinkList.removeAt(0)
            }
        }
        withContext(Dispatchers.Main){
            val syncWaterEvent = SyncWaterEvent()
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(SyncWaterEvent::class.java.name, syncWaterEvent)
        }
    }

}
