package app.coroutine.context

import app.coroutine.context.CoroutineContext.Element

/**
 * Context element that intercepts continuations.
 */
interface ContinuationInterceptor : Element {
    /**
     * Elements stored under [Key] are moved to the end by ContextCombiner whenever contexts are
     * combined.
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    /**
     * The `key` that defines *the* context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
}
