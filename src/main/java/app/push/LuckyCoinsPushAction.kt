/*
 * When invoked, launches SplashActivity.launcher with the lucky coins game object, then finishes
 * target with its animation.
 */
package app.push

import app.reward.activity.SplashActivity
import com.velteZa.lucky.model.PushObject

class LuckyCoinsPushAction(private val target: PushLockActivity) : () -> Unit {
    
    override fun invoke() {
        SplashActivity.launcher.launch(target, PushObject.GAME_LUCKY_COINS)
        target.finishWithAnimation()
    }
    
}
