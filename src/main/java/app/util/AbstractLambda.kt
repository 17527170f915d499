/*
 * Base for serializable function objects that take a fixed arity at construction and print through
 * Kotlin's lambda-rendering reflection.
 */
package app.util

import java.io.Serializable
import kotlin.jvm.internal.Reflection

abstract class AbstractLambda<R> : ArityFunction<R>, Serializable {
    override val arity: Int

    constructor(arity: Int) {
        this.arity = arity
    }

    override fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }
}
