/*
 * A retry click handler: any clicked view makes the wheel activity start play.
 */
package app.observer

import android.view.View
import app.luckywheel.ui.LuckyWheelActivity

class RetryClickHandler(private val activity: LuckyWheelActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startPlay()
    }
}
