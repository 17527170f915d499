/*
 * Shows each string in tv_num and registers cl_item as a child click view, so its taps reach the
 * owner's item-child click listener.
 */
package com.velteZa.lucky.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R

class TodayStepAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_today_step) {
    init {
        addChildClickViewIds(R.id.cl_item)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_num, item)
    }

}
