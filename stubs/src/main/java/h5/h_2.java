// Stand-in for an internal of Google's datatransport library (the CCT log response), named as the
// obfuscated code calls it; only the members this project calls.
package h5;

public final class h_2 {
    /** How long to wait before the next upload, in ms. */
    public final long a;

    public h_2(long a) {
        this.a = a;
    }
}
