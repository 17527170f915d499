package countdown

/**
 * A game screen's cool-down state. countDownTime is the time left in ms, or null when the game can
 * be played now; isDouble tells whether the last play was doubled by an ad (or, for the info
 * loads, whether the load was forced).
 */
data class CountdownState(
    @JvmField val countDownTime: Long?,
    @JvmField val isDouble: Boolean
)
