// The dispatch internals of kotlinx.coroutines that this resume path drives are internal there.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.util

import analytics.CancelledHandler
import com.google.gson.internal.i_2
import concurrency.Symbol
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Resumes a continuation with a result by dispatching it, queueing it on the unconfined loop or
 * running it inline on the caller's thread.
 */
object ResumeDispatcher {

    @JvmField
    val undefined = Symbol("UNDEFINED")

    @JvmField
    val reusableClaimed = Symbol("REUSABLE_CLAIMED")

    /**
     * Resumes [continuation] with [result]; a dispatched continuation is either handed to its
     * dispatcher or run on the thread's unconfined event loop.
     */
    @JvmStatic
    fun dispatchResume(continuation: Continuation<Any?>, result: Result<Any?>, onCancellation: ((Throwable) -> Unit)?) {
        if (continuation is DispatchedContinuation) {
            // The result, wrapped together with onCancellation, is the state that the deferred
            // paths store and that the inline path checks for a CancelledHandler.
            val newState = i_2.wrapResult(result, onCancellation as ((Any?) -> Any?)?)
            if (continuation.dispatcher.isDispatchNeeded(continuation.context)) {
                // State and mode are written before dispatch because the continuation reads them
                // from itself when it runs later.
                continuation._state = newState
                continuation.resumeMode = 1
                continuation.dispatcher.dispatch(continuation.context, continuation)
            } else {
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // An active unconfined loop means another resume is already running higher on this
                // stack, so this one is queued instead of nesting.
                if (eventLoop.isUnconfinedLoopActive) {
                    continuation._state = newState
                    continuation.resumeMode = 1
                    eventLoop.dispatchUnconfined(continuation)
                } else {
                    // Marks the loop as in use so that nested resumes take the queue branch; each
                    // exit path below decrements exactly once, including the rethrow.
                    eventLoop.incrementUseCount(true)
                    try {
                        val job = continuation.context[Job]
                        val cancelled: Boolean
                        // A job that is no longer active turns the resume into a failure with its
                        // cancellation exception, after any CancelledHandler callback receives the
                        // same cause.
                        if (job != null && !job.isActive) {
                            val cause = job.getCancellationException()
                            if (newState is CancelledHandler) {
                                newState.onCancellation.invoke(cause)
                            }
                            continuation.resumeWith(i_2.failure(cause) as Result<Any?>)
                            cancelled = true
                        } else {
                            cancelled = false
                        }
                        if (!cancelled) {
                            val delegate = continuation.continuation
                            val threadState = continuation.countOrElement
                            val context = delegate.context
                            // The delegate's thread-context elements are installed for the inline
                            // run; NO_THREAD_ELEMENTS means nothing changed, so no undispatched
                            // completion is looked up.
                            val oldValue = updateThreadContext(context, threadState)
                            val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                delegate.updateUndispatchedCompletion(context, oldValue)
                            } else {
                                null
                            }
                            try {
                                continuation.continuation.resumeWith(result)
                            } finally {
                                // A null from the safe call counts as a restore, since null !=
                                // false; only an explicit false from clearThreadContext skips it.
                                if (undispatched?.clearThreadContext() != false) {
                                    restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Drains the work that nested resumes queued before the loop is released;
                        // each call runs one task and returns false once none remain.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        try {
                            // A throwable from the inline run or from the drain goes to
                            // handleFatalException; if that also throws, the use count is released
                            // before the rethrow.
                            continuation.handleFatalException(e, null)
                        } catch (e2: Throwable) {
                            eventLoop.decrementUseCount(true)
                            throw e2
                        }
                    }
                    eventLoop.decrementUseCount(true)
                }
            }
        } else {
            // Other continuations are resumed directly with the raw result, and onCancellation is
            // not used.
            continuation.resumeWith(result)
        }
    }
}
