/*
 * Binds cash awards as cards showing value and coin price. Only cards with status 1 are enabled,
 * at full alpha and able to show selection. All others are disabled, unselected and faded to 0.4.
 * cly_body taps are handled by w_2, which receives this adapter and the listener.
 */
package com.velteZa.lucky.ui.adapter

import android.view.View
import com.applovin.exoplayer2.a.w_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import format.formatCoins

/**
 * A cly_body tap selects a pickable card, then the optional listener receives position and Award.
 * No exclusion list is kept, so status alone gates each card.
 */
class WithdrawCashNormalAdapter(listener: ((position: Int, award: Award) -> Unit)? = null) :
    BaseQuickAdapter<Award, BaseViewHolder>(R.layout.item_withdraw_cash_normal) {
    init {
        addChildClickViewIds(R.id.cly_body)
        // Unlike the condition adapters, w_2 is built from the adapter and listener alone.
        setOnItemChildClickListener(w_2(this, listener))

    }

    /**
     * Matched by id against each bound award, so one card at most looks selected unless ids
     * repeat.
     */
    var selectedAward: Award? = null
    override fun convert(holder: BaseViewHolder, item: Award) {
        holder.setText(R.id.tv_value, item.value) //item.value商品额
        holder.setText(
            R.id.tv_coin,
            context.getString(R.string.Sales, item.needCoin.formatCoins())
        )
        // Any status other than 1, including 0 or negative values, disables and fades the card.
        if (item.status==1) {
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
