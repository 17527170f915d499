// Stand-in for an internal of Firebase's component runtime (a provider of one value), named as the
// obfuscated code calls it; only the members this project calls.
package components;

public interface ValueProvider<T> {
    T get();
}
