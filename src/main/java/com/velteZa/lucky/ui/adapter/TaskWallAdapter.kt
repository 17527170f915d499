/*
 * Binds reward tasks into rows: icon, title, reward label, status text, and buttons that stay
 * enabled only while the task is locked. Locked tasks with extra coins post a TaskWallCountdown on
 * the row view one second later, stored in pendingTasks by adapter position. Every rebind of that
 * position first cancels the earlier runnable. Row and Go taps go through one-second debounced
 * listeners that get the item, this adapter and the position. handPosition chooses the single row
 * that shows the hand view.
 */
package com.velteZa.lucky.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.loading.setDebouncedClickListener
import app.task.RewardTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.internal.b_2
import com.healthandfitness.android.luckysteps.R
import widget.ActionTextView
import java.util.HashMap
import ui.TaskWallClickListener
import ui.TaskWallCountdown
import ui.TaskWallItemClickListener

class TaskWallAdapter : BaseQuickAdapter<RewardTask, BaseViewHolder>(R.layout.item_task_wall) {
    /**
     * -1 means no row shows the hand view.
     */
    var handPosition = -1
    /**
     * Entries are keyed by adapter position, not by task. This method replaces entries but never
     * removes them.
     */
    val pendingTasks = HashMap<Int, Runnable>() // 用于存储每个任务的倒计时 Runnable

    /** Gets the task of a tapped row or Go button while the task is still locked. */
    var onTaskClick: ((RewardTask?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: RewardTask) {
        // Holders are kept out of recycling so a holder captured by a pending countdown stays
        // bound to this row.
        holder.setIsRecyclable(false)
        holder.setImageResource(R.id.iv_icon, item.getType().iconRes)
        holder.setText(R.id.tv_title, item.getType().titleRes)
        holder.setText(R.id.tv_coins, item.getRewardLabel())
        holder.setVisible(R.id.gp_coins, item.isVisible())
        // Unlocked tasks get a disabled Go button and row, and locked tasks get enabled ones.
        holder.setEnabled(R.id.tv_go, !item.isUnlocked())
        holder.setEnabled(R.id.cl_item, !item.isUnlocked())
        holder.setBackgroundColor(R.id.iv_icon_bg, item.getType().colorValue)
        val tiemStr = item.getStatusText()
        holder.setText(R.id.tv_go, tiemStr)
        val position = getItemPosition(item)

        // getItemPosition gives -1 when the item is not in the data. The row then gets no
        // countdown, click listeners, divider or hand handling.
        if (position == -1) return

        // Cancels the countdown posted by an earlier bind of this position, so two runnables never
        // run for one row.
        if (pendingTasks[position] != null) {
            holder.itemView.removeCallbacks(pendingTasks[position])
        }

        val delay = 1000L

        // The countdown runs only for locked tasks with positive extra coins. All other tasks just
        // keep the status text.
        if (item.getExtraCoins() > 0 && !item.isUnlocked()) {
            pendingTasks[position] =
                TaskWallCountdown(item, holder, tiemStr, this, position)
            holder.setEnabled(R.id.tv_go, false)  // 启动倒计时时禁用按钮
            holder.itemView.postDelayed(pendingTasks[position], delay)
        } else {
            holder.setText(R.id.tv_go, tiemStr)
        }
        val tv=holder.getView<ActionTextView>(R.id.tv_go)

        // Only completed tasks that are still locked get the complete style. Every other case gets
        // the normal drawable and a color state list.
        if (item.isCompleted()&&!item.isUnlocked()) {
            holder.setBackgroundResource(R.id.tv_go, R.drawable.task_wall_adapter_btn_complete)
            holder.setTextColor(R.id.tv_go, ContextCompat.getColor(context, R.color.task_wall_adapter_txt_color_complete))
        } else {
            holder.setBackgroundResource(R.id.tv_go, R.drawable.task_wall_adapter_btn_nor)
            tv.setTextColor(ContextCompat.getColorStateList(context, R.color.task_wall_adapter_txt_color_nor))
        }

        holder.getView<View>(R.id.cl_item).setDebouncedClickListener(
            1000,
            TaskWallClickListener(item, this, position)
        )

        holder.getView<View>(R.id.tv_go).setDebouncedClickListener(
            1000,
            TaskWallItemClickListener(item, this, position)
        )

        // The divider is hidden on the last row only.
        holder.setVisible(R.id.iv_line, position != itemCount - 1)

        val iv_today_hand = holder.getView<View>(R.id.iv_today_hand)
        if (handPosition == position) {
            iv_today_hand.visibility = View.VISIBLE
            b_2.a(iv_today_hand)
        } else {
            iv_today_hand.visibility = View.GONE
        }
    }
}
