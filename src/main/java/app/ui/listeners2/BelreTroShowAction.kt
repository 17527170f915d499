/*
 * Wraps one showGuid call on a NewUserGuidDialog as a no-argument function, passing on the
 * captured position, target view, text and follow-up action.
 */
package app.ui.listeners2

import android.view.View
import com.velteZa.lucky.ui.dialog.NewUserGuidDialog

class BelreTroShowAction(
    private val dialog: NewUserGuidDialog,
    private val position: Int,
    private val view: View,
    private val text: String,
    private val postAction: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        dialog.showGuid(position, view, text, postAction)
    }
}
