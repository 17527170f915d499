// Stand-in for an internal of Google's datatransport library (its event store), named as the
// obfuscated code calls it; only the members this project calls. Keeps its counts in memory.
package q5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class o_2 {
    private final Map<String, Long> dropped = new HashMap<>();

    /** Its settings. */
    public final c_2 f = new c_2();

    /** The settings of the store: c() is how many events one load returns at most. */
    public static final class c_2 {
        public long c() {
            return 200;
        }
    }

    /** The stored id of a transport context; this store keeps no contexts, so none. */
    public Long f(SQLiteDatabase database, i5.p_2 context) {
        return null;
    }

    /** Runs a step over a cursor, then closes it. */
    public static Object o(Cursor cursor, a_2 step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A step run over a value of the store, such as a cursor. */
    public interface a_2<T, U> {
        U apply(T input);
    }

    /** One metadata pair of a stored event: its name and value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    /** Counts events of a log source dropped for a reason. */
    public synchronized void b(int count, m5.c_2.a_2 reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = dropped.get(key);
        dropped.put(key, (old == null ? 0L : old) + count);
    }
}
