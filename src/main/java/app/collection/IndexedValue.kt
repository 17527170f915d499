/*
 * Immutable data holder that pairs a value with its integer position.
 */
package app.collection

public data class IndexedValue<out T>(public val index: Int, public val value: T)
