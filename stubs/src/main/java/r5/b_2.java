// Stand-in for an internal of Google's datatransport library (its synchronization guard), named as
// the obfuscated code calls it; only the members this project calls.
package r5;

public interface b_2 {
    /** Work run while the guard is held. */
    interface a_2<T> {
        T execute();
    }
}
