/*
 * Binds each item, which must be an AchieveLevelInfo, to a small-layout medal view and a
 * description text taken from its level.
 */
package com.velteZa.lucky.ui.adapter

import app.widget.AchieveMedalView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.AchieveLevelInfo

/**
 * 通用的徽章列表
 */
class AchieveDetailCommonMedalAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_achieve_detail_medal,
    null
) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item of another type throws ClassCastException here.
        val info = item as AchieveLevelInfo<*>
        val view = holder.getView<AchieveMedalView>(R.id.view_medal)
        view.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_SMALL)
        view.setLevel(info)
        holder.setText(R.id.tv_desc, info.level.desc)
    }

}
