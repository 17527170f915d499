package rewardui

import android.app.Activity
import android.os.Bundle

/**
 * Brings the app back to the front while a rewarded ad is waiting, when the user left it for the
 * background (started by ad.reward.showRewardHomeTip with the extra "key_reward"). It closes at
 * once, uncovering the app's own task, and marks [isClosed] so no retention push follows.
 */
class RewardActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowing = true
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        isClosed = true
    }

    companion object {
        @JvmField
        var isShowing = false

        @JvmField
        var isClosed = false
    }
}
