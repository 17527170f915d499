/*
 * A click handler that sends any clicked view to the activity's back-press handling.
 */
package app.observer

import android.view.View
import app.luckywheel.ui.LuckyWheelActivity

class BackPressHandler(private val activity: LuckyWheelActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
