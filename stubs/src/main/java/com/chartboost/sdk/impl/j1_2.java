// Stand-in for an internal of Chartboost's SDK, named as the obfuscated code calls it; only the
// member this project calls. With no Chartboost ad here, its posted step has nothing to run.
package com.chartboost.sdk.impl;

public class j1_2 {
    public static void a(j1_2 target) {
    }
}
