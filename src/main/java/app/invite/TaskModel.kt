/*
 * Bundles three RewardTask lists with an Int pro; the fields are vals, but the lists stay mutable.
 */
package app.invite

import app.task.RewardTask

data class TaskModel(
    /**
     * 新人好礼的任务集合
     */
    val newUserTasks: ArrayList<RewardTask>,
    /**
     * 今日更多加速任务
     */
    val todayTasks: ArrayList<RewardTask>,
    /**
     * 今日高收益任务
     */
    val highTasks: ArrayList<RewardTask>,
    val pro:Int
)
