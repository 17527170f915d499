/*
 * Draws one bar per ReportData, filled to step / maxValue as a percentage, and animates it from
 * the last value stored for that item. The caller sets itemWidth and maxValue, and lastProgress,
 * keyed by the item's index in data, carries values from one bind to the next.
 */
package com.velteZa.lucky.ui.adapter

import android.animation.ValueAnimator
import android.widget.ProgressBar
import app.coroutines.ReportData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import kotlin.math.abs
import ui.ProgressBarUpdater

class ReportDayAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_report_day){

    init {
        addChildClickViewIds(R.id.cl_item)
    }

    var itemWidth = 0
    var maxValue =  0
    /**
     * Nothing in this class sets this to false, so every bind animates from 0 until a caller does.
     */
    var firstBind = true

    val animDuration = 600 // 总动画时长
    val lastProgress = HashMap<Int, Int>()  // 上次的值

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as ReportData

        // Keeps holders out of recycling, so each running animator stays with its own bar.
        helper.setIsRecyclable(false)
        
        val itemView = helper.itemView
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        itemView.layoutParams = layoutParams

        val getMax = maxValue
        val getStep = item.step

        val invisibleRatio = if (getMax == 0 || getStep == 0) {
            0f
        } else {
            (getStep.toFloat()) / (getMax.toFloat())
        }

        val progressBar: ProgressBar = helper.getView(R.id.pro_step)

        // For example, 4,500 steps against 6,000 gives 0.75, shown as 75; a zero max or zero steps
        // gives 0 without dividing by zero.
        val toProgress = (invisibleRatio * 100).toInt()


        val lastProgressKey = getItemPosition(item)

        val initProgress: Int = if (firstBind) {
            0
        } else {
            lastProgress[lastProgressKey] ?: 0
        }


        lastProgress[lastProgressKey] = toProgress

        val animator = ValueAnimator.ofInt(initProgress, toProgress)
        val progressDiff = toProgress - initProgress
        // The time scales with the distance: going from 0 to 75 takes 0.75 × 600 = 450 ms.
        val duration: Long =
            abs(progressDiff.toFloat() / 100 * animDuration).toLong()

        animator.setDuration(duration)
        animator.addUpdateListener(ProgressBarUpdater(progressBar))
        animator.start()

    }
}
