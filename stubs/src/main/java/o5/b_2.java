// Stand-in for an internal of Google's datatransport library (the step that reads its event rows),
// named as the obfuscated code calls it; only the members this project calls. Each row's id (column
// 0) becomes a stored event of the context, with no metadata yet.
package o5;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import q5.i_2;
import q5.o_2;

public final class b_2 implements o_2.a_2<Cursor, Object> {
    private final List<i_2> events;
    private final i5.p_2 context;

    public b_2(o_2 store, List<i_2> events, i5.p_2 context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            events.add(new q5.b_2(cursor.getLong(0), context, new i_2.a_2(new HashMap<>())));
        }
        return null;
    }
}
