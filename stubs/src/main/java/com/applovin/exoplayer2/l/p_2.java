// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: its
// listener set, named as the obfuscated code calls it; only the members this project calls.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {
    }

    /** One event handed to each listener of the set. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
