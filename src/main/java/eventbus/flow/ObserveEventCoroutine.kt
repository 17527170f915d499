/*
 * Collects a named event flow from EventBusCore, sticky or not, and hands each emitted value to
 * onEvent in a new coroutine on the given dispatcher inside scope. Any exception from onEvent,
 * including a ClassCastException, is caught and reported through PushTracker's logger when one is
 * set.
 */
package eventbus.flow

import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import push.PushTracker

// Coroutine 逻辑
internal class ObserveEventCoroutine(
    private val scope: CoroutineScope,
    private val eventBus: EventBusCore,
    private val eventName: String,
    private val sticky: Boolean,
    private val dispatcher: CoroutineDispatcher,
    private val onEvent: (Any?) -> Unit
) {

    suspend fun observe() {
        eventBus.getOrCreateFlow(eventName, sticky).collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Each value gets its own launch, so collection goes on without waiting for
                // onEvent, and on a multi-thread dispatcher the handlers for successive events may
                // overlap.
                scope.launch(dispatcher) {
                    object : Any() {
                        fun dispatch() {
                            try {
                                onEvent(value)
                            } catch (e: ClassCastException) {
                                PushTracker.logger?.log()
                            } catch (e: Exception) {
                                PushTracker.logger?.log()
                            }
                        }
                    }.dispatch()
                }
            }
        })
    }

}
