package app.widget3

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A bottom-bar item's click: shows its page, without the swipe animation.
 */
class PagerItemClickListener(private val pager: ViewPager2, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        pager.setCurrentItem(position, false)
    }
}
