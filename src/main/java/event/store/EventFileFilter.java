/*
 * Accepts file names that start with "event" and do not end with "_". Event files written with the
 * underscore suffix are therefore left out of listings.
 */
package event.store;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        boolean accepted;
        if (name.startsWith("event") && !name.endsWith("_")) {
            accepted = true;
        } else {
            accepted = false;
        }

        return accepted;
    }
}
