/*
 * Works like the daily report bars, but it also sets each item's date and updates bars through
 * ProgressBarUpdaterAlt; the caller must set itemWidth and maxValue before binding.
 */
package com.velteZa.lucky.ui.adapter

import android.animation.ValueAnimator
import android.widget.ProgressBar
import app.coroutines.ReportData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import kotlin.math.abs
import ui.ProgressBarUpdaterAlt

class ReportWeekAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_report_week){

    init {
        addChildClickViewIds(R.id.cl_item)
    }

    var itemWidth = 0
    var maxValue =  0
    /**
     * No code here sets this to false, so until a caller does, every bind starts its bar from 0.
     */
    var firstBind = true

    val animDuration = 600 // 总动画时长
    val lastProgress = HashMap<Int, Int>()  // 上次的值


    override fun convert(helper: BaseViewHolder, item: Any) {

        item as ReportData

        helper.setIsRecyclable(false)

        val itemView = helper.itemView
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        itemView.layoutParams = layoutParams

        helper.setText(R.id.tv_date, item.date)

        val getMax = maxValue
        val getStep = item.step

        // A zero max or zero steps gives an empty bar without dividing by zero; 3,000 of 6,000
        // steps gives 0.5, shown as 50.
        val invisibleRatio = if (getMax == 0 || getStep == 0) {
            0f
        } else {
            (getStep.toFloat()) / (getMax.toFloat())
        }

        val progressBar: ProgressBar = helper.getView(R.id.pro_step)

        val toProgress = (invisibleRatio * 100).toInt()


        val lastProgressKey = getItemPosition(item)

        val initProgress: Int = if (firstBind) {
            0
        } else {
            lastProgress[lastProgressKey] ?: 0
        }


        // The value is stored before the animation runs, so a rebind during the animation starts
        // from this target, not from the bar's current fill.
        lastProgress[lastProgressKey] = toProgress

        val animator = ValueAnimator.ofInt(initProgress, toProgress)
        val progressDiff = toProgress - initProgress
        // Going from 80 down to 50 gives a diff of -30, and abs keeps the duration positive: 0.3 ×
        // 600 = 180 ms.
        val duration: Long =
            abs(progressDiff.toFloat() / 100 * animDuration).toLong()

        animator.setDuration(duration)
        animator.addUpdateListener(ProgressBarUpdaterAlt(progressBar))
        animator.start()

    }


}
