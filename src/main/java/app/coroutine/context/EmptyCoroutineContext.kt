/*
 * Acts as the identity context: get finds nothing, fold returns initial, plus returns the other
 * context and minusKey returns itself.
 */
package app.coroutine.context

import app.coroutine.context.CoroutineContext.Element
import app.coroutine.context.CoroutineContext.Key
import java.io.Serializable

/**
 * An empty coroutine context.
 */
internal object EmptyCoroutineContext : CoroutineContext, Serializable {
    /**
     * Deserialization yields this single object, so === checks against it elsewhere still hold.
     */
    private fun readResolve(): Any = EmptyCoroutineContext
    override fun <E : Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
