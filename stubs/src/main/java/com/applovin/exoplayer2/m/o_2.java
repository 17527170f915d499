// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: a value
// of a playback event that its analytics collector hands to listeners, named as the obfuscated code
// calls it. Only its type is used.
package com.applovin.exoplayer2.m;

public final class o_2 {
    private o_2() {
    }
}
