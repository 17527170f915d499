/*
 * Makes arity a property that every implementer must declare, on top of FunctionBase.
 */
package app.util

import kotlin.jvm.internal.FunctionBase

interface ArityFunction<R> : FunctionBase<R> {
    override val arity: Int
}
