package app.invite2

import app.step.task.RewardLevel
import app.util.NumberUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.adapter.StepTaskAdapter
import ui.insets.DateUtils

/**
 * Counts a bubble's cooldown (item.lastTime, ms left) down once a second on its text. When it runs
 * out, the label and the "+amount" text come back.
 */
class StepTaskRunnable(
    private val item: RewardLevel,
    private val helper: BaseViewHolder,
    private val adapter: StepTaskAdapter
) : Runnable {

    override fun run() {
        item.lastTime = item.lastTime - 1000
        if (item.lastTime > 0) {
            helper.setText(R.id.tv_content, DateUtils.formatClock(item.lastTime))
            helper.itemView.postDelayed(this, 1000)
        } else {
            item.lastTime = 0
            adapter.pendingRunnables.remove(adapter.getItemPosition(item))
            helper.setText(R.id.tv_content, item.label)
            helper.setText(R.id.tv_content_2, "+" + NumberUtils.formatCoin(item.current))
        }
    }
}
