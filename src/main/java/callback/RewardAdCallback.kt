package callback

import app.callback.AdCallback

/**
 * The caller's side of a rewarded show: a close with the reward earned gives onAdReward with the
 * ad's value; a close without it, or no ad at all, gives onAdFailed with the time waited (ms).
 */
abstract class RewardAdCallback : AdCallback() {
    abstract fun onAdReward(value: Double)

    abstract fun onAdFailed(code: Long)

    override fun onSample(rewarded: Boolean, duration: Long, adValue: Double) {
        if (rewarded) onAdReward(adValue) else onAdFailed(duration)
    }

    override fun onTick(elapsed: Long) {
        onAdFailed(elapsed)
    }
}
