// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: its
// analytics listener and the event time it is told, named as the obfuscated code calls them; only
// the members this project calls.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** When and where in the playback an event happened. */
    final class a_2 {
    }
}
