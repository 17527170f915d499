// Stand-in for an internal of Google's datatransport library (a stored event as it is made), named
// as the obfuscated code calls it; only the members this project calls.
package q5;

public final class b_2 extends i_2 {
    private final long id;
    private final i5.p_2 context;
    private final i_2.a_2 event;

    public b_2(long id, i5.p_2 context, i_2.a_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public i_2.a_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public i5.p_2 c() {
        return context;
    }
}
