package reflect

/**
 * Represents a property that is read without a receiver.
 */
interface KProperty2<V> : KProperty<V>, Function0<V> {
    /**
     * Represents the getter of a property.
     */
    public interface Getter<V> : KProperty.Getter<V>, Function0<V>

    /**
     * Represents the getter of the property.
     */
    public val getter: Getter<V>

    /**
     * Returns the current value of the property.
     */
    public fun get(): V

    /**
     * The delegate of the property.
     */
    public val delegate: Any?
}
