// Stand-in for an internal of Google's firebase-encoders library (a data encoder), named as the
// obfuscated code calls it; only the members this project calls.
package w6;

import java.io.IOException;
import java.io.Writer;

public interface a_2 {
    /** Writes the encoded object to the writer. */
    void a(Object value, Writer writer) throws IOException;
}
