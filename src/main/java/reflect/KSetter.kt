package reflect

/**
 * A function that stores a value of type [V] and returns nothing.
 */
public interface KSetter<V> : KFunction<Unit>
