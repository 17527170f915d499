package withdraw

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.velteZa.lucky.ui.fragment.home.MeFragment

/**
 * A tab tapped in the Me screen's withdraw module opens the withdraw screen on that tab (through
 * login first when needed); the tab list there is the same one, so the position is its index.
 */
class WithdrawTabSelectListener(private val fragment: MeFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.adHelper.defaultTabIndex = position
        fragment.adHelper.launch()
    }
}
