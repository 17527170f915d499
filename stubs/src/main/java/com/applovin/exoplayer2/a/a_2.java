// Stand-in for an internal of AppLovin's SDK (its bundled player's analytics collector), named as
// the obfuscated code calls it; only the member this project calls. With no player here, its
// posted release step has nothing to release.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void b0(a_2 collector) {
    }
}
