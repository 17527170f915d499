/*
 * Lists coin change Records and starts a new day with a date header row. getDefItemViewType
 * compares each record's createTime with the previous record's and returns dateViewType for the
 * first row and for every change of day. onCreateDefViewHolder inflates the header layout for that
 * type. convert fills in the padding, divider and date for header rows only, then sets the time,
 * signed coin amount and task name on every row. Task names come from a lazily built map keyed by
 * task id.
 */
package com.velteZa.lucky.ui.adapter

import android.text.Html
import android.view.ViewGroup
import app.invite.TaskKind
import app.task.StepTask
import com.landator.network.center.entity.model.Record
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import ui.insets.DateUtils

class GetCoinsRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_get_coins_details, null
) {

    companion object {
        /**
         * This view type marks rows that start a new day, so it must differ from the type that
         * super.getDefItemViewType returns for ordinary rows.
         */
        const val dateViewType = 100
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as Record
        // The position is found by looking up the item, not the holder, and the view type is
        // computed again from it to decide whether this row is a header.
        val pos = getItemPosition(item)
        if (getDefItemViewType(pos) == dateViewType) {
            // Only the first header gets top padding. Later headers get zero top padding and show
            // the divider line instead.
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                if (pos == 0) i_2.dpToPx(context, 16) else 0,
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
            )
            holder.setVisible(R.id.line, pos != 0)
            // If formatting the header date throws, the exception is swallowed and the header
            // keeps its previous text.
            try {
                holder.setText(
                    R.id.tv_head_date,
                    DateUtils.formatMillis(item.createTime * 1000L, "yyyy-MM-dd")
                )
            } catch (e: Exception) {
            }
        }
        holder.setText(
            R.id.tv_date,
            DateUtils.formatMillis(item.createTime * 1000L, "HH:mm:ss")
        )
        // The sign comes only from changeType, and the amount is the absolute value. A coin of -50
        // with changeType 1 shows +50, and a coin of 50 with any other changeType shows -50. Both
        // branches use the same color.
        val coins = if (item.changeType == 1) {
            "<font color='" + (context.resources.getColor(R.color.c6)) + "'>+" + Math.abs(item.coin) + " </font>"
        } else {
            "<font color='" + (context.resources.getColor(R.color.c6)) + "'>-" + Math.abs(item.coin) + " </font>"
        }
        holder.setText(
            R.id.tv_coins,
            Html.fromHtml(context.getString(R.string.Gold_coins, coins))
        )
        // An unknown task id falls back to "Type:" plus the id, for example Type:99. For a known
        // id, a non-zero adFlag wraps the name in the watch-ad string.
        val name = taskNames[item.taskId]
        if (name != null) {
            if (item.adFlag == 0) {
                holder.setText(R.id.tv_name, name)
            } else {
                //含有看视频的状态
                holder.setText(R.id.tv_name, context.getString(R.string.Coins_Get_WatchAD, name))
            }
        } else {
            holder.setText(R.id.tv_name, "Type:${item.taskId}")
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Position 0 is always a header. Any later record becomes a header when its createTime,
        // scaled from seconds to milliseconds, falls on a different day than the previous
        // record's.
        val item = getItem(position) as Record
        if (position != 0 &&
            DateUtils.isSameDay(
                item.createTime * 1000L,
                (getItem(position - 1) as Record).createTime * 1000L
            )
        ) {
            return super.getDefItemViewType(position)
        }
        return dateViewType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (dateViewType == viewType) {
            return createBaseViewHolder(parent, R.layout.item_get_coins_details_date)
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * The map is built once, on the first lookup during convert, because it needs context. Step
     * entries pair each id with the points one below it: id 22 shows stepRewards.getPoints(21)
     * followed by the step label, and id 27 uses getPoints(26).
     */
    private val taskNames: MutableMap<Int, String> by lazy {
        linkedMapOf(
            1 to context.getString(TaskKind.NEW_GIFT.titleRes),
            2 to context.getString(TaskKind.SIGN_IN.titleRes), //签到
            4 to context.getString(TaskKind.GAME_WHEEL.titleRes), //游戏
            5 to context.getString(TaskKind.GAME_CARD.titleRes), //游戏
            6 to context.getString(TaskKind.GAME_TIGER.titleRes), //游戏
            15 to context.getString(R.string.Water_completed),
            19 to context.getString(TaskKind.COMPLETE_TARGET_STEP.titleRes), //完成步数目标
            7 to context.getString(TaskKind.GIFT_BOX.titleRes), //宝箱
            8 to context.getString(TaskKind.RED_ENVELOPES.titleRes), //红包
            11 to context.getString(TaskKind.LOGIN.titleRes), //登录
            12 to context.getString(TaskKind.SHARE.titleRes), //分享
            10 to context.getString(R.string.Coins_Get_FinishedToday),
            3 to context.getString(TaskKind.EXCHANGE_STEP.titleRes),
            13 to context.getString(
                R.string.Coins_Get_StepExchange3Times,
                "3"
            ),
            14 to context.getString(TaskKind.AD.titleRes), //广告
            20 to context.getString(TaskKind.ACHIEVEMENT.titleRes), //成就
            22 to StepTask.stepRewards.getPoints(21).toString() + " " + context.getString(R.string.step),
            23 to StepTask.stepRewards.getPoints(22).toString() + " " + context.getString(R.string.step),
            24 to StepTask.stepRewards.getPoints(23).toString() + " " + context.getString(R.string.step),
            25 to StepTask.stepRewards.getPoints(24).toString() + " " + context.getString(R.string.step),
            27 to StepTask.stepRewards.getPoints(26).toString() + " " + context.getString(R.string.step),
            28 to context.getString(R.string.Sleep_completed),
            29 to context.getString(TaskKind.StepPermission.titleRes),
            30 to context.getString(TaskKind.AutoStartPermission.titleRes),
            31 to context.getString(TaskKind.NotifyPermission.titleRes),
            32 to context.getString(TaskKind.SHARE.titleRes),
            9002 to context.getString(R.string.ExchangeGift),
            9000 to context.getString(R.string.Withdraw),
            33 to context.getString(R.string.Water_Title),
            34 to context.getString(R.string.SleepPuchTime),
            16 to context.getString(R.string.Get_Only_Content, "1"),
            17 to context.getString(R.string.Get_Only_Content, "3"),
            18 to context.getString(R.string.Get_Only_Content, "10"),
            21 to context.getString(R.string.DownGet),
        )
    }
}
