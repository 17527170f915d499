package app.coroutine.context

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * Every element in this set has a unique [Key].
 */
interface CoroutineContext {
    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context
     *
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns the element with the given [key] from this context or `null`.
     *
     */
    operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    operator fun plus(context: CoroutineContext): CoroutineContext


    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        val key: Key<*>

        override operator fun <E : Element> get(key: Key<E>): E?

        /** Shared implementations of [get], [minusKey] and [plus] for elements. */
        object ElementDefaults {
            // Keys are compared with ==, so a key matches only itself unless it overrides equals.
            // The unchecked cast relies on a Key<E> being used only for elements of type E.
            fun <E : Element> getElement(element: Element, key: Key<E>): E? =
                @Suppress("UNCHECKED_CAST")
                if (element.key == key) element as E else null

            // Removing the element's own key leaves the empty context. Any other key leaves the
            // element unchanged.
            fun minusElement(element: Element, key: Key<*>): CoroutineContext =
                if (element.key == key) EmptyCoroutineContext else element

            // Adding the empty context returns this element as is. Otherwise each element of
            // [context] is folded in, starting from this element, so a same-key element from
            // [context] replaces this one.
            fun addElement(element: Element, context: CoroutineContext): CoroutineContext =
                if (context === EmptyCoroutineContext) element
                else context.fold(element, ContextCombiner)

        }
    }
}
