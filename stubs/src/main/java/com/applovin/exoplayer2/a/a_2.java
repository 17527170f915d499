// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: its
// analytics collector, named as the obfuscated code calls it; only the members this project calls.
// The stand-in ads play no media, so its analytics listeners have nothing to be told and its posted
// release step has nothing to release.
package com.applovin.exoplayer2.a;

public final class a_2 {
    private a_2() {
    }

    public static void b0(a_2 collector) {
    }

    /** Tells one analytics listener of a playback event at the given time. */
    public static void h(b_2.a_2 eventTime, b_2 listener) {
    }
}
