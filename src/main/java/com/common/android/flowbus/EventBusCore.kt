/*
 * Keeps shared flows by key in two maps, plain and sticky. postEvent emits each value into both
 * flows of a key, each on its own viewModelScope coroutine. collectWithLifecycle observes a key
 * through ObserveEventCoroutine, with sticky set to false, once the owner reaches minState.
 */
package com.common.android.flowbus

import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eventbus.flow.ObserveEventCoroutine
import eventbus.flow.PostEventCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycle.launchWhenStateAtLeast
import push.PushTracker

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class EventBusCore : ViewModel() {
    private val flows = HashMap<String, MutableSharedFlow<Any?>>()


    private val stickyFlows = HashMap<String, MutableSharedFlow<Any?>>()

    /**
     * Returns the flow already stored for the key in the chosen map, or else creates, stores and
     * returns a new one. A sticky flow and a plain flow with the same key are separate flows.
     */
    fun getOrCreateFlow(key: String, isStick: Boolean): MutableSharedFlow<Any?> {
        val flowsMap = if (isStick) stickyFlows else flows
        var flow = flowsMap[key]
        if (flow == null) {
            // Sticky flows replay the last event to new collectors
            flow = MutableSharedFlow(
                replay = if (isStick) 1 else 0,
                extraBufferCapacity = Int.MAX_VALUE,
            )
            // Storing the new flow means later posts and collectors on the same key share it.
            flowsMap[key] = flow
        }
        return flow
    }

    /**
     * onEvent takes the event's own type; a value of another type on the key fails its cast
     * inside ObserveEventCoroutine, which logs and drops it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> collectWithLifecycle(
        lifecycleOwner: LifecycleOwner,
        key: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        onEvent: (T) -> Unit
    ): Job {
        PushTracker.logger?.log()
        return lifecycleOwner.launchWhenStateAtLeast(minState) {
            ObserveEventCoroutine(
                scope = this,
                eventBus = this@EventBusCore,
                eventName = key,
                sticky = false,
                dispatcher = dispatcher,
                onEvent = onEvent as (Any?) -> Unit
            ).observe()
        }
    }

    fun postEvent(key: String, value: Any?) {
        PushTracker.logger?.log()
        // A sticky collector that starts after a post still gets the latest value. A plain
        // collector only gets events posted while it is collecting.
        listOf(getOrCreateFlow(key, false), getOrCreateFlow(key, true)).forEach { flow ->
            viewModelScope.launch {
                PostEventCoroutine(
                    delayMillis = 0,
                    flow = flow,
                    value = value
                ).post()
            }
        }
    }
}
