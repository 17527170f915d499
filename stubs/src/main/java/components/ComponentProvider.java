// Stand-in for an internal of Firebase's component runtime (a component that becomes available
// later), named as the obfuscated code calls it; only the members this project calls.
package components;

public interface ComponentProvider<T> {
    /** Told once the component is available. */
    interface TaskCallback {
        void onProviderReady(ValueProvider provider);
    }

    /** Tells the callback once the component is available (at once if it already is). */
    void whenAvailable(TaskCallback callback);
}
