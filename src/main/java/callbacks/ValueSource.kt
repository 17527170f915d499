/*
 * Pairs a suspending producer of a non-null value with a consumer that also accepts null.
 */
package callbacks

interface ValueSource {
    suspend fun produce(): Any
    fun consume(value: Any?)
}
