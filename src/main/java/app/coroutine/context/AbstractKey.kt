package app.coroutine.context

import app.coroutine.context.CoroutineContext.Element
import app.coroutine.context.CoroutineContext.Key

/**
 * Provides the base implementation for a [CoroutineContext.Key] that is derived from a base key.
 * [safeCaster] casts an element to [E]; [topBaseKey] is the outermost base key of the chain.
 */
public abstract class AbstractKey<B : Element, E : B>(
    baseKey: Key<B>,
    safeCast: (Element) -> E?
) : Key<E> {
    val safeCaster: (Element) -> E? = safeCast
    /**
     * Following nested AbstractKey base keys to the outermost one gives every key derived along a
     * chain the same top key.
     */
    val topBaseKey: Key<*> = if (baseKey is AbstractKey<*, *>) baseKey.topBaseKey else baseKey
}
