package admodel

/**
 * The ad setup AdHelper.initSdk hands to AdNetworkHelper: whether ads run in debug mode, the unit
 * ids, and the activities (class names) that no ad is shown over.
 */
class AdSession {
    var enabled: Boolean = false
    var info: AdSessionInfo? = null
    val classNames: MutableList<String> = ArrayList()
}
