/*
 * Click handler that dismisses a MiviVanDialog and then logs a close event carrying the dialog's
 * from value as a string.
 */
package app.ui.listeners2

import analytics.AppAnalytics
import android.view.View
import com.velteZa.lucky.ui.dialog.MiviVanDialog

class MiviVanCloseListener(val dialog: MiviVanDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        AppAnalytics.instance
            .logEventWithValue("MedalDialog_Close_Click", "From", dialog.from.toString() + "")
    }
}
