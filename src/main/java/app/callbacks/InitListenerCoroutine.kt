package app.callbacks

import androidx.lifecycle.viewModelScope
import app.tasks.startRewardCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tiger.ui.activity.GarroZoActivity

suspend fun initListenerCoroutine(activity: GarroZoActivity) {
    // Waits half a second, then starts the reward coroutine in the view model scope.
    delay(500)
    activity.getViewModel().viewModelScope.launch(fc.l0_2.b) {
        startRewardCoroutine(activity)
    }
}
