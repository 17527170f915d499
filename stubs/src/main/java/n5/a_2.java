// Stand-in for an internal of Google's datatransport library (its logging), named as the obfuscated
// code calls it; only the members this project calls. Writes to the Android log.
package n5;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String format, Object arg) {
        Log.i("TransportRuntime", String.format(format, arg));
    }
}
