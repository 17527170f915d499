package listener

import app.listener.NoOpSelectionListener
import com.velteZa.lucky.ui.fragment.home.MeFragment

/**
 * When a native ad becomes ready for the Me tab's middle slot, the slot is rendered again, so an
 * ad that was not cached at the first try still shows.
 */
class AdLoadedCallback(private val fragment: MeFragment) : NoOpSelectionListener() {
    override fun onStart() {
        fragment.canShowAd = true
        fragment.loadMiddleAd()
    }
}
