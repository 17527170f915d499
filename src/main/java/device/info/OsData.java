/*
 * Immutable operating-system snapshot that reads release and code name from Build.VERSION at
 * construction and takes the rooted flag from the caller. Equality compares against any
 * SessionData.OsInfo through its getters, so another OsInfo implementation with the same release,
 * code name and flag counts as equal.
 */
package device.info;

import android.os.Build;

import java.util.Objects;

public final class OsData extends SessionData.OsInfo {

    public final String osRelease;
    public final String osCodeName;

    public final boolean rooted;

    public OsData(boolean isRooted) {
        // Construction fails with NullPointerException and the given message if the platform
        // reports a null release or code name.
        this.osRelease = Objects.requireNonNull(Build.VERSION.RELEASE, "Null osRelease");
        this.osCodeName = Objects.requireNonNull(Build.VERSION.CODENAME, "Null osCodeName");
        this.rooted = isRooted;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionData.OsInfo) {
            SessionData.OsInfo that = (SessionData.OsInfo) o;
            return this.osRelease.equals(that.getOsRelease())
                    && this.osCodeName.equals(that.getOsCodeName())
                    && this.rooted == that.isRooted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash multiplies by 1000003 and then xors in each field in turn: release, code name,
        // flag. The flag maps to 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses, so it stays consistent with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.osRelease.hashCode();
        h$ *= 1000003;
        h$ ^= this.osCodeName.hashCode();
        h$ *= 1000003;
        h$ ^= this.rooted ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "OsData{"
                + "osRelease=" + osRelease + ", "
                + "osCodeName=" + osCodeName + ", "
                + "isRooted=" + rooted
                + "}";
    }

    @Override
    public boolean isRooted() {
        return rooted;
    }

    @Override
    public String getOsCodeName() {
        return osCodeName;
    }

    @Override
    public String getOsRelease() {
        return osRelease;
    }
}
