package ui

import android.view.View
import app.task.RewardTask
import com.velteZa.lucky.ui.adapter.TaskWallAdapter

class TaskWallItemClickListener(
    val taskWallState: RewardTask,
    val adapter: TaskWallAdapter,
    val position: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Forwards the click to adapter.onTaskClick only while the task is still locked; otherwise nothing
        // happens.
        if (!taskWallState.isUnlocked()) {
            adapter.onTaskClick?.invoke(taskWallState)
        }
    }
}
