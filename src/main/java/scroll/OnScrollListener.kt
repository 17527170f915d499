package scroll

import androidx.core.widget.NestedScrollView
import com.velteZa.lucky.ui.fragment.home.MeFragment

/**
 * Scrolling the Me tab re-checks whether the middle ad slot is visible enough to show an ad.
 */
class OnScrollListener(private val fragment: MeFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.loadMiddleAd()
    }
}
