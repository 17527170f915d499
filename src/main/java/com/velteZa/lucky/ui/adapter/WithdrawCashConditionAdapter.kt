/*
 * Lays out cash awards as cards with value and coin price. A card can be picked only if its status
 * is 1 and excludedAwards does not contain it. Other cards are cleared of selection, disabled and
 * faded to 0.4 alpha. cly_body taps go to z_2, built from this adapter, the listener and 0, and
 * the chosen card is kept in selectedAward.
 */
package com.velteZa.lucky.ui.adapter

import android.view.View
import com.applovin.exoplayer2.a.z_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import format.formatCoins

/**
 * A tapped pickable cly_body card is selected; the listener, if given, then gets its position and
 * data entry.
 */
class WithdrawCashConditionAdapter(listener: ((position: Int, award: Award) -> Unit)? = null) :
    BaseQuickAdapter<Award, BaseViewHolder>(R.layout.item_withdraw_cash_condition) {
    /**
     * Exclusion overrides status: a listed award is shown disabled even when status is 1.
     */
    var excludedAwards = arrayListOf<Award>()

    init {
        addChildClickViewIds(R.id.cly_body)
        setOnItemChildClickListener(z_2(this, listener, 0))

    }

    /**
     * Null leaves every card unselected. Otherwise the card whose id equals this award's id is
     * selected.
     */
    var selectedAward: Award? = null
    override fun convert(holder: BaseViewHolder, item: Award) {
        holder.setText(R.id.tv_value, item.value)//item.value 商品额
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
