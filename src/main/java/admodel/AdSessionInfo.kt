package admodel

/**
 * MAX ad unit ids: the rewarded unit (placementId), the default interstitial unit (adId), and the
 * units preloaded by AdNetworkHelper.preloadAds.
 */
class AdSessionInfo {
    var placementId: String? = null
    var adId: String? = null
    var interstitialAdId: String? = null
    var rewardedAdId: String? = null
    var nativeAdId: String? = null
}
