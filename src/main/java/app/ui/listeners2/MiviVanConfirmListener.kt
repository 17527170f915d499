/*
 * Confirm click handler that runs the dialog's onConfirm callback, logs a confirm event with its
 * from value, and then dismisses the dialog.
 */
package app.ui.listeners2

import analytics.AppAnalytics
import android.view.View
import com.velteZa.lucky.ui.dialog.MiviVanDialog

class MiviVanConfirmListener(private val dialog: MiviVanDialog) :
    (View) -> Unit {
    override fun invoke(it: View) {
        // When onConfirm is set, the dismiss callback is cleared first so that it is no longer set
        // when dismiss runs below.
        if (dialog.onConfirm != null) dialog.onDismissCallback = null
        dialog.onConfirm?.invoke()
        AppAnalytics.instance
            .logEventWithValue("MedalDialog_LighUp_Click", "From", dialog.from.toString() + "")
        dialog.dismiss()
    }
}
