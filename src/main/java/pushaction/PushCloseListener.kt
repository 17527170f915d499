package pushaction

import android.view.View
import app.push.PushDialogActivity

/**
 * Close button of an in-app push card: the card slides away.
 */
class PushCloseListener(private val activity: PushDialogActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.dismissWithAnimation()
    }
}
