// Stand-in for an internal of InMobi's SDK, named as the obfuscated code calls it; only the member
// this project calls. With no InMobi ad here, its posted step has nothing to run.
package com.inmobi.media;

public class jg {
    public static void a(jg target) {
    }
}
