// Stand-in for AppLovin MAX's MaxRewardedAdListener (ad service): a MaxAdListener that is also
// told of the reward and of the video's start and end.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
