package com.velteZa.lucky.ui.adapter

import android.view.View
import com.applovin.exoplayer2.a.g0_2
import com.landator.network.center.entity.model.exchange.Award
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import format.formatCoins

/**
 * Tapping cly_body of a pickable card selects it, redraws and passes the position and its Award
 * to the optional listener. There is no exclusion list here, so status alone decides whether a
 * card can be picked.
 */
class WithdrawAwardNormalAdapter(listener: ((position: Int, award: Award) -> Unit)? = null) :
    BaseQuickAdapter<Award, BaseViewHolder>(R.layout.item_withdraw_amazon_normal) {
    init {
        addChildClickViewIds(R.id.cly_body)
        setOnItemChildClickListener(g0_2(this, listener, 0))

    }

    var selectedAward: Award? = null
    override fun convert(holder: BaseViewHolder, item: Award) {
        holder.setText(R.id.tv_value, item.value)
        holder.setText(
            R.id.tv_coin,
            context.getString(R.string.Sales, item.needCoin.formatCoins())
        )
        // Status 1 enables the card, which is selected when its id equals selectedAward's id. Any
        // other status disables the card and fades it to 40%.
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
