// Stand-in for an internal of Facebook's SDK (its feature check), named as the obfuscated code calls
// it; only the members this project calls.
package com.facebook.internal;

public final class m_2 {
    private m_2() {
    }

    /** Told whether a feature is enabled. */
    public interface a_2 {
        void c(boolean enabled);
    }
}
