package pushaction

import android.view.View
import app.push.PushDialogActivity

/**
 * Confirm button (or the whole card) of an in-app push: opens the app on the pushed page and
 * closes the card.
 */
class PushConfirmListener(private val activity: PushDialogActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        PushDialogActivity.launchMainAndFinish(activity)
    }
}
