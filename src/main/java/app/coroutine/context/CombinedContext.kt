package app.coroutine.context

import app.coroutine.context.CoroutineContext.Element
import app.coroutine.context.CoroutineContext.Key

/**
 * A context of two or more elements: everything in [left], then [element]. ContextCombiner builds
 * it so that an interceptor stays last.
 */
internal class CombinedContext(private val left: CoroutineContext, private val element: Element) : CoroutineContext {

    override fun <E : Element> get(key: Key<E>): E? = element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext, ContextCombiner)

    override fun minusKey(key: Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
}
