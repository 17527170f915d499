package app.util

import java.io.Serializable

abstract class AbstractLambda<R> : ArityFunction<R>, Serializable {
    override val arity: Int

    constructor(arity: Int) {
        this.arity = arity
    }

    /**
     * The text comes from the shared renderer, not from this class.
     */
    override fun toString(): String {
        return LambdaRenderers.renderer.renderLambdaToString(this)
    }
}
