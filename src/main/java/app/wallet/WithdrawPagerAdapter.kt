package app.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.ColorValue
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawAmazonFragment
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment

/**
 * The withdraw pages: one cash page at [cashPagerIndex] and one Amazon page at [amazonPagerIndex]
 * (-1 when that kind has no tab), [pageCount] pages in all, as ObserverDispatcher counts them.
 */
class WithdrawPagerAdapter(
    activity: FragmentActivity,
    private val pageCount: ColorValue,
    private val cashPagerIndex: ColorValue,
    private val amazonPagerIndex: ColorValue
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pageCount.value

    override fun createFragment(position: Int): Fragment =
        if (position == cashPagerIndex.value) WithdrawCashFragment() else WithdrawAmazonFragment()
}
