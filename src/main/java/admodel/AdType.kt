package admodel

/**
 * The kind of ad a show reports as its "Style": interstitial, rewarded, native (Mix) and the
 * full-screen native that stands in for an interstitial (FullMix).
 */
enum class AdType(val label: String) {
    Inter("Inter"),
    Reward("Reward"),
    Mix("Mix"),
    FullMix("FullMix"),
}
