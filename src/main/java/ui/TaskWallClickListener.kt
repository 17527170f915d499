package ui

import android.view.View
import app.task.RewardTask
import com.velteZa.lucky.ui.adapter.TaskWallAdapter

class TaskWallClickListener(val taskWallState: RewardTask, val adapter: TaskWallAdapter, val position: Int) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // Clicks on an unlocked task are ignored. A null onTaskClick also drops the click.
        if (!taskWallState.isUnlocked()) {
            adapter.onTaskClick?.invoke(taskWallState)
        }
    }
}
