package reflect

/**
 * Represents a Kotlin function.
 *
 * @param R return type of the function.
 */
public interface KFunction<out R> : KCallable<R>, Function<R> {
    /**
     * Returns `true` if this function is an `operator` function.
     */
    public val isOperator: Boolean

    /**
     * Returns `true` if this function is an `infix` function.
     */
    public val isInfix: Boolean

    /**
     * Returns `true` if this function is an `inline` function.
     */
    public val isInline: Boolean

    /**
     * Returns `true` if this function is an `external` function.
     */
    public val isExternal: Boolean

    /**
     * True if this function is declared with the `suspend` modifier; this overrides the inherited
     * declaration.
     */
    override val isSuspend: Boolean
}
