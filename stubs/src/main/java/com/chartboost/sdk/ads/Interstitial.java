// Stand-in for Chartboost's Interstitial ad (an ad service, not rebuilt here): the code only hands
// it on, so it has no members.
package com.chartboost.sdk.ads;

public class Interstitial {
}
