package reportview

import app.listener.NoOpSelectionListener
import com.velteZa.lucky.ui.fragment.home.ReportFragment

/**
 * When a native ad becomes ready for the Report tab's middle slot, the slot is tried again, so an
 * ad that was not cached at the first try still shows.
 */
class ReportAdCallback(private val fragment: ReportFragment) : NoOpSelectionListener() {
    override fun onStart() {
        fragment.canShowAd = true
        fragment.showMiddleAd()
    }
}
