// Stand-in for an internal of Google's datatransport library (its CCT upload backend), named as the
// obfuscated code calls it; only the members this project calls.
package g5;

import java.net.URL;

public final class b_2 {
    /** Writes a request body to the connection. */
    public final w6.a_2 a;
    /** Read timeout of an upload, in ms. */
    public final int g;

    public b_2(w6.a_2 a, int g) {
        this.a = a;
        this.g = g;
    }

    /** One upload: where it goes, its body and the API key sent with it (may be null). */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL a, Object b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** The answer to an upload: HTTP code, redirect target (or null) and the delay before the next one. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
