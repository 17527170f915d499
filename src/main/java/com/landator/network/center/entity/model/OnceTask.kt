/*
 * Gson model that pairs a task id with a mutable status code.
 */
package com.landator.network.center.entity.model

import com.google.gson.annotations.SerializedName

data class OnceTask(
    @SerializedName("task_id") val taskId: Int,
    @SerializedName("status") var status: Int
)
