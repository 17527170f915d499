package reflect

/**
 * Represents a property that is read through one receiver of type [T].
 */
interface KProperty22<T, V> : KProperty<V>, Function1<T, V> {
    /**
     * Represents the getter of the property; it takes the receiver.
     */
    public interface Getter<T, V> : KProperty.Getter<V>, Function1<T, V>

    /**
     * This getter takes the receiver of type T as its only argument.
     */
    public val getter: Getter<T, V>
}
