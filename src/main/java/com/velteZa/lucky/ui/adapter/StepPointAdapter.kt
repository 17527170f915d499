/*
 * Lays out step-reward points along a horizontal track, one StepTask per cell, each a fifth of the
 * usable screen width. Each bind sets the reward art, lock icon, status text and label. It then
 * chooses which connector pieces to show and select, so the track looks filled up to the completed
 * points. A completed point that is still locked pulses; every other point has its animation
 * cancelled, keyed by its index.
 */
package com.velteZa.lucky.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.loading.cancelAnimation
import app.loading.startPulse
import app.task.StepTask
import app.window.dpToPx
import app.window.getScreenWidth
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R

class StepPointAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_step_point) {

    init {
        addChildClickViewIds(R.id.iv_coins_bg)
    }

    /**
     * This is computed once, on first use: a 1080-pixel screen less a dpToPx(18) of 54 gives 1026
     * / 5 = 205 pixels, and later width changes are not picked up.
     */
    val itemWidthLazy: Lazy<Int> = lazy {
        (context.getScreenWidth() - context.dpToPx(18)) / 5
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as StepTask

        // 宽度
        val itemView = helper.itemView
        val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = itemWidthLazy.value
        itemView.layoutParams = lp


        helper.setText(R.id.tv_coins, item.getStatusText())

        helper.setImageResource(R.id.iv_coins_bg,
            if(item.isUnlocked()){
                R.drawable.svg_home_red_envelopes2
            }else{
                R.drawable.svg_home_red_envelopes
            })

        helper.setImageResource(R.id.iv_lock_state,
            if(item.isUnlocked()){
                R.drawable.svg_icon_lock_open
            }else{
                R.drawable.svg_icon_lock
            })

        val pointIndex = getItemPosition(item)
        // The first cell shows the start cap and the last cell the end cap; every other cell shows
        // the plain segments.
        helper.setVisible(R.id.iv_left_start, pointIndex == 0)
        helper.setVisible(R.id.iv_left, pointIndex != 0)
        helper.setVisible(R.id.iv_right_end, pointIndex == itemCount - 1)
        helper.setVisible(R.id.iv_right, pointIndex != itemCount - 1)
        helper.setText(R.id.tv_desc, item.getRewardLabel())
        helper.getView<ImageView>(R.id.iv_lock_state).isSelected = item.isCompleted()
        helper.getView<TextView>(R.id.tv_desc).isSelected = item.isCompleted() && !item.isUnlocked()
        // An incomplete point unselects all four connectors and stops its pulse, so a reused view
        // keeps no state from an earlier item.
        if(!item.isCompleted()){
            helper.getView<View>(R.id.cl_coins_bg).cancelAnimation(pointIndex)
            helper.getView<ImageView>(R.id.iv_left_start).isSelected = false
            helper.getView<ImageView>(R.id.iv_left).isSelected = false
            helper.getView<ImageView>(R.id.iv_right).isSelected = false
            helper.getView<ImageView>(R.id.iv_right_end).isSelected = false
        }else{
            helper.getView<ImageView>(R.id.iv_left_start).isSelected = true
            helper.getView<ImageView>(R.id.iv_left).isSelected = true
            // The right segment fills only when the next point is also completed, so a change to
            // point n+1 shows on point n only after n is rebound; the last point always fills.
            if(pointIndex != itemCount - 1){
                if((getItem(pointIndex + 1) as StepTask).isCompleted()){
                    helper.getView<ImageView>(R.id.iv_right).isSelected = true
                    helper.getView<ImageView>(R.id.iv_right_end).isSelected = true
                }else{
                    helper.getView<ImageView>(R.id.iv_right).isSelected = false
                    helper.getView<ImageView>(R.id.iv_right_end).isSelected = false
                }
            }else{
                helper.getView<ImageView>(R.id.iv_right).isSelected = true
                helper.getView<ImageView>(R.id.iv_right_end).isSelected = true
            }
            if(!item.isUnlocked()){
                helper.getView<View>(R.id.cl_coins_bg).startPulse(pointIndex)
            }else{
                helper.getView<View>(R.id.cl_coins_bg).cancelAnimation(pointIndex)
            }
        }
    }

}
