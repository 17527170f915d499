/*
 * Shows a row of floating reward bubbles, one RewardLevel per cell with an equal share of the
 * screen width, each bobbing by its weight in dp. A level whose lastTime is above 0 gets a
 * StepTaskRunnable posted one second later. The post is tracked in pendingRunnables by index, so a
 * rebind removes the earlier post first. Every other level shows its label and coin amount
 * directly.
 */
package com.velteZa.lucky.ui.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.invite2.StepTaskRunnable
import app.step.task.RewardLevel
import app.window.dpToPx
import app.window.getScreenWidth
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.internal.b_2
import com.healthandfitness.android.luckysteps.R
import app.util.NumberUtils
import kotlin.math.max

class StepTaskAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_step_task_item) {

    init {
        addChildClickViewIds(R.id.view_btn)
    }

    val pendingRunnables = HashMap<Int, Runnable>()

    override fun convert(helper: BaseViewHolder, item: Any) {

        item as RewardLevel

        helper.setImageResource(R.id.iv_bubble_icon, item.iconRes)

        if(pendingRunnables[getItemPosition(item)] != null){
            helper.itemView.removeCallbacks(pendingRunnables[getItemPosition(item)])
        }

        if(item.done){
            b_2.a(helper.getView<View>(R.id.iv_hand))
            // Among done levels, Step1 to Step4 and AD show the plain text and hide the hand; any
            // other done level shows the ll_content group instead.
            if(item == RewardLevel.Step1 || item == RewardLevel.Step2 || item == RewardLevel.Step3 || item == RewardLevel.Step4 || item == RewardLevel.AD){
                helper.setVisible(R.id.ll_content, false)
                helper.setVisible(R.id.tv_content, true)
                helper.setVisible(R.id.iv_hand, false)
            }else{
                helper.setVisible(R.id.tv_content, false)
                helper.setVisible(R.id.ll_content, true)
            }
        }else{
            helper.setVisible(R.id.ll_content, false)
            helper.setVisible(R.id.tv_content, true)
            helper.setVisible(R.id.iv_hand, false)
        }

        if(item.lastTime > 0){
            pendingRunnables[getItemPosition(item)] =
                StepTaskRunnable(item, helper, this)

            helper.itemView.postDelayed(pendingRunnables[getItemPosition(item)], 1000)
        }else{
            helper.setText(R.id.tv_content, item.label)
            helper.setText(R.id.tv_content_2, "+" + NumberUtils.formatCoin(item.current))
        }

        val layoutParams = helper.getView<View>(R.id.view_btn).layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.topMargin = context.dpToPx(item.weight)
        helper.getView<View>(R.id.view_btn).layoutParams = layoutParams

        val itemView = helper.itemView
        val itemLayoutParams = itemView.layoutParams
        itemLayoutParams.width = context.getScreenWidth() / itemCount
        itemView.layoutParams = itemLayoutParams

        // The set from this view's previous bind, stored as a tag at the end of convert, is
        // cancelled first so that animations do not stack.
        val clContent = helper.getView<ViewGroup>(R.id.cl_content)
        (clContent.getTag(R.id.cl_content) as? AnimatorSet)?.cancel()
        val heightM = context.dpToPx(item.weight).toFloat()
        // 上下往返浮动，无限循环
        val animator = ObjectAnimator.ofFloat(clContent, View.TRANSLATION_Y, 0f, -heightM, 0f)
            .apply {
                repeatCount = ObjectAnimator.INFINITE
            }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator)
        animatorSet.interpolator = LinearInterpolator()
        // The period grows with weight but never drops below one second: weight 3 gives 660 ms,
        // which is raised to 1000 ms, and weight 6 gives 1320 ms.
        animatorSet.duration = max((item.weight * 220).toLong(), 1000)
        animatorSet.start()
        clContent.setTag(R.id.cl_content, animatorSet)

    }

}
