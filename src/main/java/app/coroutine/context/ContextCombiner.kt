/*
 * Serves as the fold operation in ElementDefaults.addElement, which starts from the left element
 * and folds in the right context, so later elements win on key clashes; each call rebuilds nested
 * CombinedContext nodes.
 */
package app.coroutine.context

import app.coroutine.context.CoroutineContext.Element

/**
 * Adds one [Element] to an accumulated [CoroutineContext], replacing an element with the same key
 * and keeping a [ContinuationInterceptor] as the last element.
 */
internal object ContextCombiner : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        var context: CoroutineContext = element
        val removed = acc.minusKey(element.key)
        if (removed !== EmptyCoroutineContext) {
            val elemInterceptorKey = ContinuationInterceptor.Key
            val interceptor = removed[elemInterceptorKey]
            context = if (interceptor == null)
                CombinedContext(removed, element)
            else {
                // Example: acc (A, I) plus B gives removed (A, I), interceptor I, left A, result
                // ((A, B), I); if acc held only I, left is empty and the result is (B, I).
                val left = removed.minusKey(elemInterceptorKey)
                if (left === EmptyCoroutineContext) CombinedContext(
                    element,
                    interceptor
                ) else
                    CombinedContext(
                        CombinedContext(
                            left,
                            element
                        ), interceptor
                    )
            }
        }
        return context
    }
}
