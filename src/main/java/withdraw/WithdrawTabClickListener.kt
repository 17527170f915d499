/*
 * Reacts to clicks on a withdraw tab's iv_tab child by recording the tab as selected on the
 * adapter and view model, redrawing the whole list, then jumping the pager without animation to
 * the cashPagerIndex or amazonPagerIndex page by tab type. Clicks on other children change
 * nothing, and tab types other than 1 and 2 change the selection but not the page.
 */
package withdraw

import android.view.View
import app.util.ColorValue
import app.wallet.WithdrawActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.healthandfitness.android.luckysteps.R
import com.landator.network.center.entity.model.exchange.WithdrawTabInfo

class WithdrawTabClickListener(private val activity: WithdrawActivity, private val cashPagerIndex: ColorValue, private val amazonPagerIndex: ColorValue) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tabInfo = adapter.getItem(position) as WithdrawTabInfo;
        if (view.id != R.id.iv_tab) {
            return;
        }
        activity.mAdapter.selectedTab = tabInfo;
        activity.mViewModel.selectTab(tabInfo);
        activity.mAdapter.notifyDataSetChanged();
        // type 2 switches to the cash page, type 1 to the Amazon page
        when (tabInfo.type) {
            2 -> {
                activity.mViewBind.pager.setCurrentItem(cashPagerIndex.value, false);
            }
            1 -> {
                activity.mViewBind.pager.setCurrentItem(amazonPagerIndex.value, false);
            }
        }
    }

}
