package mine

import android.view.View
import com.velteZa.lucky.ui.fragment.home.MeFragment

/**
 * "More" in the Me screen's withdraw module opens the withdraw screen (through login first when
 * needed) on the tab last chosen there, the first one by default.
 */
class WithdrawMoreClickAction(private val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.adHelper.launch()
    }
}
