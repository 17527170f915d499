// Stand-in for Unity Ads' SCAR SignalsHandler (an ad service, not rebuilt here): told the signals
// collected for an ad request, or why none were.
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
