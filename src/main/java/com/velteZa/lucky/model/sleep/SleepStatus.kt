/*
 * Sleep task states, from idle through tasking and completion to reward collected.
 */
package com.velteZa.lucky.model.sleep

enum class SleepStatus {
    IDLE_CAN_NOT_TASK,
    IDLE_CAN_TASK,      // 非任务中，可以开始睡眠任务
    TASKING,             // 睡眠任务中，不能开始睡眠任务
    COMPLETE,            // 睡眠任务完成
    GOT_REWARD,          // 睡眠任务完成，gcoin已领取
}
