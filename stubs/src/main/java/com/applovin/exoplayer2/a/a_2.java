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

    // The other playback events the merged listener-set callbacks hand on, each with its value.
    public static void c(b_2.a_2 eventTime, String value, b_2 listener) {
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    public static void E(b_2.a_2 eventTime, String value, b_2 listener) {
    }

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
    }

    public static void j0(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 value, b_2 listener) {
    }

    public static void o(b_2.a_2 eventTime, Exception error, b_2 listener) {
    }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
    }

    public static void V(b_2.a_2 eventTime, com.applovin.exoplayer2.ac_2 value, b_2 listener) {
    }
}
