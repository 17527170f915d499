/*
 * Reports a "Cancel" reward state for one placement through AdHelper when invoked as a callback.
 */
package ad.reward

class CancelRewardAction(private val adHelper: AdHelper, private val placeId: String) : () -> Unit {
    override fun invoke() {
        adHelper.reportRewardState("Cancel", placeId)
    }
}
