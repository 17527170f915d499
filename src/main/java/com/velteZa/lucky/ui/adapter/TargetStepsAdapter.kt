/*
 * Lists step targets and marks the row whose value equals selectedTarget. A tap stores the tapped
 * value, redraws every row, then hands the value to onItemClickListener.
 */
package com.velteZa.lucky.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R

class TargetStepsAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_target_steps) {
    /**
     * The default of 2000 marks a row only if the data contains 2000.
     */
    var selectedTarget: Int = 2000
    var onItemClickListener: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            selectedTarget = getItem(position)
            // A full refresh is needed so the previously marked row is unmarked as well.
            notifyDataSetChanged()
            onItemClickListener?.invoke(selectedTarget)
        }
    }

    override fun convert(holder: BaseViewHolder, steps: Int) {
        holder.setText(R.id.tv_steps, steps.toString())
        // getViewOrNull lets layouts without tv_steps or iv_check bind without failing.
        holder.getViewOrNull<TextView>(R.id.tv_steps)?.isSelected = selectedTarget == steps
        holder.getViewOrNull<ImageView>(R.id.iv_check)?.isSelected = selectedTarget == steps
    }
}
