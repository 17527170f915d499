/*
 * Binds ExchangeInfo records into exchange history rows: card background, an optional payment logo
 * loaded with Glide, value, coin cost, review status and apply time. Clicks on tv_show are
 * registered as child clicks, so the owning screen receives them through the adapter's child click
 * listener. The row shows that view only for successful records whose type is 1 or less.
 */
package com.velteZa.lucky.ui.adapter

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.invite.ExchangeRepository
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import ui.insets.DateUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * In this class the activity serves only as the Glide request scope for the logo images.
 */
class ExchangeRecordAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_exchange_record, null) {

    init {
        addChildClickViewIds(R.id.tv_show)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as ExchangeInfo
        holder.setImageResource(R.id.iv_card, item.bgResId)
        // Only types above 1 show a payment logo. If getIconUrl returns null, the logo stays
        // visible and any earlier image is cleared from it.
        if (item.type > 1) {
            holder.setGone(R.id.iv_logo, false)
            val url = ExchangeRepository.getIconUrlByType(item.paymentType)
            if (url != null) {
                Glide.with(activity)
                    .load(url)
                    .into(holder.getView<ImageView>(R.id.iv_logo))
            } else {
                Glide.with(activity).clear(holder.getView<ImageView>(R.id.iv_logo))
            }
        } else {
            holder.setGone(R.id.iv_logo, true)
        }
        holder.setText(R.id.tv_price, item.value)
        val costGCoin = item.costGCoin

        //格式化
        val decimalFormat = DecimalFormat()
        decimalFormat.maximumFractionDigits = 2 //小数点后保留位数
        decimalFormat.groupingSize = 3
        decimalFormat.roundingMode = RoundingMode.FLOOR

        val real = decimalFormat.format(costGCoin)

        // The cost always gets a leading minus sign, followed by the coin label string.
        holder.setText(R.id.tv_cost, "-" + real + context.getString(R.string.Earning_Coins))
        when (item.status) {
            1 -> {
                holder.setText(R.id.tv_status, R.string.Setup_ForRecord_InTheReview)
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.c6_7))
                holder.setGone(R.id.tv_show, true)
                holder.setGone(R.id.tv_reason, true)
            }
            2 -> {
                holder.setText(R.id.tv_status, R.string.Setup_ForRecord_ForSuccess)
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.c5))
                // On success tv_show appears only when type is 1 or less, which are the same types
                // that hide the payment logo.
                holder.setGone(R.id.tv_show, item.type > 1)
                holder.setGone(R.id.tv_reason, true)
            }
            3 -> {
                holder.setText(R.id.tv_status, R.string.Setup_ForRecord_ForFailure)
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.t7))
                holder.setGone(R.id.tv_show, true)
                holder.setGone(R.id.tv_reason, false)
                // A null reason leaves tv_reason empty.
                holder.setText(R.id.tv_reason, item.reason ?: "")
            }
        }
        // applyTime is in seconds and is scaled to milliseconds, so a value of 60 becomes 60000
        // ms. The pattern is applied in the default locale and time zone.
        holder.setText(
            R.id.tv_apply_time, SimpleDateFormat(
                DateUtils.DATE_PATTERN
            ).format(Date(item.applyTime * 1000L))
        )
    }
}
