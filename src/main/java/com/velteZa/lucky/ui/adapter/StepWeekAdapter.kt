/*
 * Draws one weekday cell per StepEntity, with a label and a circular progress ring filled to steps
 * as a percentage of a target. Today's entry gets the today color and uses AppPrefs.maxCount as
 * its target. Past days with steps get the progress color, and days with no steps only dim the
 * label. The payload overload re-runs the same target choice and only re-animates the ring, so a
 * partial refresh leaves colors and label untouched.
 */
package com.velteZa.lucky.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.guide.CircleProgressView
import app.permission.AppPrefs
import app.window.dpToPx
import app.window.getScreenWidth
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.db.entity.StepEntity
import java.text.SimpleDateFormat
import java.util.Date
import report.stats.StepReportCalculator

class StepWeekAdapter : BaseQuickAdapter<StepEntity, BaseViewHolder>(R.layout.item_step_week) {
    var cellWidth = 0
    val progressColor = Color.parseColor("#53FF81")
    val setTodayColor = Color.parseColor("#FFD80B")
    override fun convert(holder: BaseViewHolder, item: StepEntity) {
        // The width is computed once and then cached for the adapter's lifetime. Seven cells share
        // the screen width minus 24 dp on each side, with integer division. For example, a 1080 px
        // screen at 3x density gives (1080 - 144) / 7 = 133 px.
        if (cellWidth == 0) {
            cellWidth = (context.getScreenWidth() - context.dpToPx(24) * 2) / 7
        }
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cellWidth
        holder.itemView.layoutParams = layoutParams
        val tvWeekDay = holder.getView<TextView>(R.id.tv_week_day)
        val proStep = holder.getView<CircleProgressView>(R.id.pro_step)
        // Today is found by formatting the current time as yyyy-MM-dd and comparing the string
        // with item.date, so item.date must use that exact format to match.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var targetStep = item.targetStep
        val date = sdf.format(Date(System.currentTimeMillis()))
        if (item.date == date) {
            tvWeekDay.setTextColor(setTodayColor)
            proStep.progressColor = setTodayColor
            targetStep = AppPrefs.maxCount
        } else {
            if (item.step > 0) {
                tvWeekDay.setTextColor(progressColor)
                proStep.progressColor = progressColor
            } else {
                tvWeekDay.setTextColor(ContextCompat.getColor(context, R.color.white70))
            }
        }
        proStep.startAngle = 90
        proStep.endAngle = 360
        proStep.setCap(Paint.Cap.ROUND)
        // Float division gives a percentage, e.g. 3000 steps of 6000 gives 50. A zero target gives
        // Infinity, or NaN at zero steps, instead of an exception.
        proStep.animateProgress(item.step.toFloat() / targetStep * 100, false)
        // If weekNames has no entry for dayOfWeek, the elvis return leaves convert and the label
        // keeps its earlier text.
        tvWeekDay.setText(
            context.getString(
                StepReportCalculator.weekNames[item.dayOfWeek] ?: return
            )
        )
    }

    /**
     * Partial rebind. With an empty payload list this overload does nothing.
     */
    override fun convert(holder: BaseViewHolder, item: StepEntity, payloads: List<Any>) {
        val proStep = holder.getView<CircleProgressView>(R.id.pro_step)
        if (payloads.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var targetStep = item.targetStep
            if (item.date == sdf.format(Date(System.currentTimeMillis()))) {
                targetStep = AppPrefs.maxCount
            }
            val progress = item.step.toFloat() / targetStep * 100
            // Passes true where the full bind passes false.
            proStep.animateProgress(progress, true)
        }
    }


}
