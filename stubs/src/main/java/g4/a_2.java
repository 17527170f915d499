// Stand-in for an internal of Facebook's SDK (an error report), named as the obfuscated code calls
// it; only the members this project calls.
package g4;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    /** The file the report is kept in. */
    public final String a;
    public final String b;
    /** When it was made, in seconds. */
    public final Long c;

    public a_2(String message) {
        c = System.currentTimeMillis() / 1000;
        b = message;
        a = "error_report_" + c + ".json";
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("message", b).put("timestamp", c).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
