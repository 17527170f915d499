/*
 * A click handler that starts play again on the wheel activity.
 */
package app.observer

import android.view.View
import app.luckywheel.ui.LuckyWheelActivity

class ReloadClickHandler(private val activity: LuckyWheelActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startPlay()
    }
}
