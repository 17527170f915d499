package ui

import android.view.View
import app.task.RewardTask
import com.velteZa.lucky.ui.adapter.TaskWallAdapter

class TaskWallClickListener(val taskWallState: RewardTask, val adapter: TaskWallAdapter, val position: Int) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // Clicks on an unlocked task are ignored. A null e also drops the click.
        if (!taskWallState.isUnlocked()) {
            adapter.e?.onItemChildClick(adapter, view, position)
        }
    }
}
