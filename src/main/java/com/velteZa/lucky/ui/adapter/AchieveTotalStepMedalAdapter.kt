/*
 * Binds total-step achievement items, each wrapped in TotalStepMedalItem, to a smaller medal view
 * with name, unit, next-arrow and lock views. Two shared Paint objects differ only in alpha, and
 * convert sets one of them as the software layer paint of each text and icon view, so incomplete
 * levels are drawn dimmed and the others fully opaque. The isLast flag, set by whoever fills the
 * list, shows the crown and hides the next arrow.
 */
package com.velteZa.lucky.ui.adapter

import android.graphics.Paint
import android.view.View
import app.widget.AchieveMedalView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus

/**
 * 总步数成就的徽章列表
 */
class AchieveTotalStepMedalAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_achieve_total_step_medal,
    null
) {

    private val opaquePaint: Paint = Paint().apply {
        alpha = 255
    }

    private val translucentPaint: Paint = Paint().apply {
        // An alpha of 102 out of 255 draws the layer at about 40% opacity.
        alpha = 102
    }

    data class TotalStepMedalItem<T : AchieveLevel>(
        val info: AchieveLevelInfo<T>,
        var isLast: Boolean = false
    ) {
        override fun toString(): String = "ItemTotalStepMedal(info=$info, isLast=$isLast)"
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val totalItem = item as TotalStepMedalItem<*>
        val view = holder.getView<AchieveMedalView>(R.id.view_medal)
        view.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_SMALLER)
        view.inCompleteGlobalAlpha = true
        view.crownVisible = totalItem.isLast
        view.setLevel(totalItem.info)
        holder.setText(R.id.tv_name, totalItem.info.level.name)
        if (totalItem.info.status == AchieveLevelStatus.INCOMPLETE) {
            applyDimLayer(holder.getView(R.id.tv_name))
            applyDimLayer(holder.getView(R.id.tv_unit))
            applyDimLayer(holder.getView(R.id.iv_next))

            // The lock is shown only for incomplete levels; the else branch resets every one of
            // these views because holders are reused between items.
            holder.setGone(R.id.iv_lock, false)
            applyDimLayer(holder.getView(R.id.iv_lock))
        } else {
            applyFullLayer(holder.getView(R.id.tv_name))
            applyFullLayer(holder.getView(R.id.tv_unit))
            applyFullLayer(holder.getView(R.id.iv_next))

            holder.setGone(R.id.iv_lock, true)
            applyFullLayer(holder.getView(R.id.iv_lock))
        }
        holder.setGone(R.id.iv_next, totalItem.isLast)
    }

    private fun applyDimLayer(view: View) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, translucentPaint)
    }

    private fun applyFullLayer(view: View) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, opaquePaint)
    }

}
