// Stand-in for Unity Ads' SCAR ScarInterstitialAdHandler (an ad service, not rebuilt here): the
// code only hands it on, so it has no members.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
