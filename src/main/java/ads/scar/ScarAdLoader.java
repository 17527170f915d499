/*
 * Contract for loading rewarded and interstitial ads for a placement, where each call gets an
 * Android context and the handler for that kind of ad.
 */
package ads.scar;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.placement.AdPlacement;

public interface ScarAdLoader {

    void loadRewarded(Context context, AdPlacement adPlacement, ScarRewardedAdHandler rewardedAdHandler);

    void loadInterstitial(Context context, AdPlacement adPlacement, ScarInterstitialAdHandler interstitialAdHandler);
}
