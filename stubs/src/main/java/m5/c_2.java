// Stand-in for an internal of Google's datatransport library (a dropped-event record), named as the
// obfuscated code calls it; only the members this project calls.
package m5;

public final class c_2 {
    private c_2() {
    }

    /** Why events were dropped. */
    public enum a_2 {
        MESSAGE_TOO_OLD,
        INVALID_PAYLOD
    }
}
