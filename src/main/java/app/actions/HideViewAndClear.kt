/*
 * Hides the activity's income view when present, then always advances the guide queue.
 */
package app.actions

import android.view.View
import app.guide.queue.GuideQueue

class HideViewAndClear(val owner: MainActivity) : () -> Unit {
    override fun invoke() {
        owner.getIncomeView()?.visibility = View.GONE
        GuideQueue.showNextGuide()
    }
}
