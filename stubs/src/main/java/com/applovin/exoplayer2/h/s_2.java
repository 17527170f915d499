// Stand-in for an internal of the media player that AppLovin's SDK (an ad service) bundles: the
// extractor of a progressive media source, named as the obfuscated code calls it; only the members
// this project calls. It keeps the extractor factory it reads with.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public class s_2 {
    public final l_2 extractors;

    public s_2(l_2 extractors) {
        this.extractors = extractors;
    }

    /** Makes a new extractor for each source. */
    public interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
