// Stand-in (stubs/) for the null checks that compiled library code calls.
package checks

object NullChecks {
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun requireParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun requireExpressionValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }
}
