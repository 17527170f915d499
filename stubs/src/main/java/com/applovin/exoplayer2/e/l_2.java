// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: the
// factory of its media extractors, named as the obfuscated code calls it.
package com.applovin.exoplayer2.e;

public interface l_2 {
}
