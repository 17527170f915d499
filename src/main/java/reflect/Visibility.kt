package reflect

/**
 * Represents the visibility modifier of a Kotlin declaration.
 */
public enum class Visibility {
    /**
     * Corresponds to the `public` modifier in Kotlin.
     */
    PUBLIC,

    /**
     * Corresponds to the `protected` modifier in Kotlin.
     */
    PROTECTED,

    /**
     * Corresponds to the `internal` modifier in Kotlin.
     */
    INTERNAL,

    /**
     * Corresponds to the `private` modifier in Kotlin.
     */
    PRIVATE
}
