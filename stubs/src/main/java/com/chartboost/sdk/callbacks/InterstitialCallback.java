// Stand-in for Chartboost's InterstitialCallback (an ad service, not rebuilt here): the code only
// hands it on, so it has no members.
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback {
}
