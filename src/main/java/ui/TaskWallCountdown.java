/*
 * Runs one countdown tick for a task-wall row. While item.getExtraCoins() is positive it shows
 * that value as mm:ss on tv_go and reposts this position's runnable from the adapter's pending
 * tasks one second later. At zero or below it shows buttonText and posts nothing more. Each run
 * then stores getExtraCoins() minus 1000 through setTimestamp.
 */
package ui;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.ui.adapter.TaskWallAdapter;

import app.task.RewardTask;
import ui.insets.DateUtils;

public final class TaskWallCountdown implements Runnable
{
    public final BaseViewHolder holder;
    public final RewardTask item;
    public final TaskWallAdapter adapter;
    public final int position;
    public final String buttonText;
    
    @Override
    public final void run() {
        final RewardTask item = this.item;
        final BaseViewHolder holder = this.holder;
        final String buttonText = this.buttonText;
        final TaskWallAdapter taskWallAdapter = this.adapter;
        final int position = this.position;
        if (item.getExtraCoins() <= 0L) {
            holder.setText(R.id.tv_go, buttonText);
            // The button is enabled only while the item is not unlocked, because XOR with true
            // negates isUnlocked.
            holder.setEnabled(R.id.tv_go, item.isUnlocked() ^ true);
        }
        else {
            // Example: 65000 shows 01:05.
            holder.setText(R.id.tv_go, DateUtils.formatClock(item.getExtraCoins()));
            // schedule the next tick in one second
            holder.itemView.postDelayed(taskWallAdapter.getPendingTasks().get(position), 1000L);
        }
        // This runs in both branches and after the text is set, so the text shows the value from
        // before this step.
        item.setTimestamp(item.getExtraCoins() - 1000);
    }
    
    public TaskWallCountdown(final RewardTask item, final BaseViewHolder holder, final String buttonText, final TaskWallAdapter adapter, final int position) {
        this.item = item;
        this.holder = holder;
        this.buttonText = buttonText;
        this.adapter = adapter;
        this.position = position;
    }
}
