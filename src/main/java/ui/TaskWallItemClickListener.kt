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
        // Forwards the click to adapter.e only while the task is still locked; otherwise nothing
        // happens.
        if (!taskWallState.isUnlocked()) {
            adapter.e?.onItemChildClick(adapter, view, position)
        }
    }
}
