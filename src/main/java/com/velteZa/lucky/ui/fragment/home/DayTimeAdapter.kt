/*
 * Shows a list of strings, one per row, in the item_report_day_time layout.
 */
package com.velteZa.lucky.ui.fragment.home

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R

class DayTimeAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId = R.layout.item_report_day_time) {
    /**
     * Puts each string as it is into the row's step_time text view.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.getView<View>(R.id.step_time) as TextView).text = item
    }
}
