/*
 * Handles a view click by calling the activity's onBackPressed.
 */
package app.callbacks

import android.view.View
import tiger.ui.activity.GarroZoActivity

class BackPressClickListener(private val activity: GarroZoActivity): (View)->Unit {
    override fun invoke(p1: View) {
        activity.onBackPressed();
    }
}
