// Stand-in for an internal of AppLovin's SDK (a view of its bundled player UI), named as the
// obfuscated code calls it; only the member this project calls. With no player here, its posted
// update has nothing to refresh.
package com.applovin.exoplayer2.ui;

public class f_2 {
    public static void u(f_2 view) {
    }

    public void b() {
    }
}
