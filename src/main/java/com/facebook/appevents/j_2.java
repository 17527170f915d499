package com.facebook.appevents;

import java.util.Collections;
import java.util.Map;

/**
 * Small shared helpers: a locale tag, a hash-map capacity and a one-entry map.
 */
public final class j_2 {
    /** Language and country joined as "language_COUNTRY", e.g. "en_US". */
    public static String h(String language, String country) {
        return language + "_" + country;
    }

    /** The capacity that holds the given number of entries without a rehash. */
    public static int i(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) ((float) expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }

    /** An unmodifiable map holding the one entry of the given map. */
    public static <K, V> Map<K, V> m(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }
}
