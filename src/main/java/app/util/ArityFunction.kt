package app.util

import functions.FunctionBase

interface ArityFunction<R> : FunctionBase<R> {
    /**
     * Fixed per instance; AbstractLambda sets it once in its constructor.
     */
    val arity: Int
}
