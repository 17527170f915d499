package app.http

/**
 * A request's cache rule: while it is valid, a failed request that has it reports no error.
 */
interface CachePolicy {
    fun isValid(): Boolean
}
