// Stand-in for an internal of Google's datatransport library (a stored event: its row id, transport
// context and the event with its metadata), named as the obfuscated code calls it; only the members
// this project calls.
package q5;

import java.util.HashMap;
import java.util.Map;

public abstract class i_2 {
    /** The event. */
    public abstract a_2 a();

    /** Its row id. */
    public abstract long b();

    /** The transport context it is stored under. */
    public abstract i5.p_2 c();

    /** An event and its metadata pairs. */
    public static final class a_2 {
        public final Map<String, String> metadata;

        public a_2(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        /** A builder that starts from this event. */
        public a_3 j() {
            return new a_3(new HashMap<>(metadata));
        }
    }

    /** Builds an event. */
    public static final class a_3 {
        private final Map<String, String> metadata;

        a_3(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        /** Adds a metadata pair. */
        public a_3 b(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public a_2 c() {
            return new a_2(metadata);
        }
    }
}
