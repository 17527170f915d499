package app.coroutine.context

import app.coroutine.context.CoroutineContext.Element
import app.coroutine.context.CoroutineContext.Element.ElementDefaults
import app.coroutine.context.CoroutineContext.Key

/**
 * Provides the base implementation for the [CoroutineContext.Element] interface.
 * The element holds its [key]; [get], [minusKey] and [plus] are delegated to [ElementDefaults].
 */
public abstract class AbstractElement(override val key: Key<*>) : Element {
    /** Applies [operation] to [initial] and this element. */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

    /** Element implementation: returns this element if the keys are the same, or null otherwise. */
    override fun <E : Element> get(key: Key<E>): E? = ElementDefaults.getElement(this, key)

    /** Element implementation: returns an empty context if the keys are the same, or this element otherwise. */
    override fun minusKey(key: Key<*>): CoroutineContext = ElementDefaults.minusElement(this, key)

    /** Element implementation: combines this element with the given [context]. */
    override fun plus(context: CoroutineContext): CoroutineContext = ElementDefaults.addElement(this, context)
}
