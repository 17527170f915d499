/*
 * Draws withdraw tabs in one of two ways. Type 1 tabs use a local drawable from iconResId. Type 2
 * tabs look up an image source with ExchangeRepository.getIconUrlByType for their platform type
 * and load it with Glide tied to the activity. Any other type sets no image. A tab is marked
 * selected when its id equals selectedTab's id.
 */
package com.velteZa.lucky.ui.adapter

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.invite.ExchangeRepository
import com.landator.network.center.entity.model.exchange.WithdrawTabInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R

class WithdrawTabAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<WithdrawTabInfo, BaseViewHolder>(R.layout.item_withdraw_tab) {
    init {
        addChildClickViewIds(R.id.iv_tab)
    }

    var selectedTab: WithdrawTabInfo? = null
    override fun convert(holder: BaseViewHolder, item: WithdrawTabInfo) {
        if (item.type == 1) {  // 本地预设的标签  type值为1表示
            // A null iconResId leaves iv_tab with whatever image it held before.
            item.iconResId?.let {
                holder.setImageResource(R.id.iv_tab, it)
            }
        } else if (item.type == 2) { // 网络动态的标签  推送标签type为2表示
            val platform = item.platform
            platform?.let {
                //PaymentPlatform
                val bitmap = ExchangeRepository.getIconUrlByType(it.type)
                // If no source is found for the platform type, nothing is loaded and a reused view
                // keeps its previous image.
                bitmap?.let { b ->
                    Glide.with(activity).load(b)
                        .into(holder.getView<ImageView>(R.id.iv_tab))
                }
            }

        }
        // Runs for every type, so selection state is refreshed even when no image is set.
        holder.getView<ImageView>(R.id.iv_tab).isSelected = selectedTab?.id == item.id
    }
}
