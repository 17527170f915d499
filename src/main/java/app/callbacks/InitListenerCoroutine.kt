package app.callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tiger.reward.startGetReward
import tiger.ui.activity.GarroZoActivity
import kotlin.coroutines.Continuation

/**
 * The block ReelBase launches in the activity's lifecycle scope once the last reel has settled;
 * the completion it is built with is unused.
 */
class InitListenerCoroutine(
    private val activity: GarroZoActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initListenerCoroutine(activity)
}

suspend fun initListenerCoroutine(activity: GarroZoActivity) {
    // Waits half a second, then starts the reward coroutine in the view model scope.
    delay(500)
    activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
        startGetReward(activity)
    }
}
