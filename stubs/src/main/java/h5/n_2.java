// Stand-in for an internal of Google's datatransport library (the CCT log response parser), named as
// the obfuscated code calls it; only the members this project calls.
package h5;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;

public final class n_2 {
    private n_2() {
    }

    /** Reads a JSON response; a missing wait field gives 0. */
    public static h_2 a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        for (int n; (n = reader.read(buffer)) != -1; ) text.append(buffer, 0, n);
        try {
            return new h_2(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
