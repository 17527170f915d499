// Stand-in for an internal of Google's datatransport library (its uploader), named as the obfuscated
// code calls it; only the members this project calls.
package p5;

import q5.o_2;

public final class j_2 {
    /** Where dropped events are counted. */
    public final o_2 i;

    public j_2(o_2 i) {
        this.i = i;
    }
}
