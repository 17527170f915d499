/*
 * Lists awards as cards showing their value and required coins. A card is pickable only when
 * status is 1 and the award is not in excludedAwards. Otherwise it is unselected, disabled and
 * drawn at 0.4 alpha. Selection is stored in selectedAward and matched by id, and cly_body taps
 * are handled by x_2, built from this adapter and the listener.
 */
package com.velteZa.lucky.ui.adapter

import android.view.View
import com.applovin.exoplayer2.a.x_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import format.formatCoins

/**
 * A tapped pickable card is selected and redrawn; the optional listener then receives the tapped
 * position and the Award at that index in data.
 */
class WithdrawAwardConditionAdapter(listener: ((position: Int, award: Award) -> Unit)? = null) :
    BaseQuickAdapter<Award, BaseViewHolder>(R.layout.item_withdraw_amazon_condition) {
    /**
     * Checked with contains, so Award equality decides exclusion, and an excluded award stays
     * unpickable even with status 1.
     */
    var excludedAwards = arrayListOf<Award>()

    init {
        addChildClickViewIds(R.id.cly_body)
        setOnItemChildClickListener(x_2(this, listener, 0))
    }

    /**
     * Compared by id, so a different Award instance with the same id still shows as selected.
     */
    var selectedAward: Award? = null
    override fun convert(holder: BaseViewHolder, item: Award) {
        holder.setText(R.id.tv_value, item.value)
        holder.setText(
            R.id.tv_coin,
            context.getString(R.string.Sales, item.needCoin.formatCoins())
        )
        if (item.status==1 && !excludedAwards.contains(item)) {
            holder.getView<View>(R.id.cly_body).isEnabled = true
            holder.getView<View>(R.id.cly_body).alpha = 1f
            holder.getView<View>(R.id.cly_body).isSelected = selectedAward?.id == item.id
        } else {
            holder.getView<View>(R.id.cly_body).isSelected = false
            holder.getView<View>(R.id.cly_body).isEnabled = false
            holder.getView<View>(R.id.cly_body).alpha = 0.4f
        }

    }
}
