package reflect

/**
 * Represents a mutable property: a property that also has a setter.
 */
public interface KMutableProperty<V> : KProperty2<V>, KProperty<V> {
    /**
     * Represents the setter of the property.
     */
    public val setter: Setter<V>

    /**
     * Represents the setter of a mutable property; it takes the new value.
     */
    public interface Setter<V> : KSetter<V>, Function1<V, Unit>
}
