/*
 * Handles taps in a cash withdrawal condition list and dispatches a listener to a_2.o or a_2.d0 by
 * type, casting the two stored values per method.
 */
package com.applovin.exoplayer2.a

import android.view.View
import com.applovin.exoplayer2.l.p_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.adapter.WithdrawCashConditionAdapter

class z_2(private val first: Any?, private val second: Any?, private val type: Int) :
    p_2.a_2, OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (first as WithdrawCashConditionAdapter).apply {
            val onSelected = second as ((Int, Award) -> Unit)?
            val award = adapter.getItem(position) as Award
            // A tap selects the award only on cly_body, with status 1, and when it is not in
            // excludedAwards; redrawing all rows clears the old highlight before the optional
            // callback gets the position and award.
            if (view.id == R.id.cly_body && award.status == 1 && !excludedAwards.contains(award)) {
                // 点击后选择通知
                selectedAward = award
                notifyDataSetChanged()
                onSelected?.invoke(position, award)
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (type) {
            0 -> a_2.o(first as b_2.a_2?, second as Exception?, listener as b_2?)
            else -> a_2.d0(first as b_2.a_2?, second as com.applovin.exoplayer2.g.a_2?, listener as b_2?)
        }
    }
}
