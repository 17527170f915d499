package admodel

/**
 * The ad network that served an ad, as AdNetworkHelper.getPlatformType maps MAX network names;
 * platformName is what the ad reports send as "Platform".
 */
enum class Ad(val platformName: String) {
    Admob("Admob"),
    Applovin("Applovin"),
    Mintegral("Mintegral"),
    Pangle("Pangle"),
    Inmobi("Inmobi"),
    Chartboost("Chartboost"),
    Other("Other"),
}
