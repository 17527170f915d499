package mivivan

import androidx.fragment.app.DialogFragment
import app.guide.queue.GuideQueue

// Moves on to the next guide step when a dialog is dismissed.
internal object DialogDismissAction : (DialogFragment) -> Unit{
    /**
     * The dismissed dialog is ignored; only the guide queue advances.
     */
    override fun invoke(dialog: DialogFragment) {
        GuideQueue.showNextGuide()
    }
}
