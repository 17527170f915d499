// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: the
// progressive media source, named as the obfuscated code calls it; only the members this project
// calls.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public final class u_2 {
    private u_2() {
    }

    /** Its factory. */
    public static final class a_2 {
        private a_2() {
        }

        /** An extractor that reads with the given extractor factory. */
        public static s_2 b(l_2 extractors) {
            return new s_2(extractors);
        }
    }
}
