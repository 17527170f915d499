/*
 * Click action for the wall dialog's Done choice: it logs the click with style Done, then shows
 * the Wall ad, whose outcome IncomeCoinsCallback turns into a coin report.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import analytics.AppAnalytics
import app.ads3.AdManager
import com.velteZa.lucky.ui.fragment.home.IncomeFragment

class WallDoneClickHandler(
    private val fragment: IncomeFragment,
) : () -> Unit {
    override fun invoke() {
        AppAnalytics.instance.logEventWithPairs(
            "WallDialoge_Click",
            Pair("Style", "Done")
        )
        AdManager.showAdWithDefaults(
            fragment.requireActivity() as AppCompatActivity,
            "Wall",
            IncomeCoinsCallback(fragment)
        )
    }
}
