/*
 * Gson model for one coin change entry. Each property reads the snake_case key named in its
 * SerializedName, and create_time is held as an Int.
 */
package com.landator.network.center.entity.model

import com.google.gson.annotations.SerializedName

data class Record(
    @SerializedName("task_id") val taskId: Int,
    @SerializedName("ad_flag") val adFlag: Int,
    @SerializedName("change_type") val changeType: Int,
    @SerializedName("fre_type") val freType: Int,
    @SerializedName("gcoin") val coin: Int,
    @SerializedName("create_time") val createTime: Int
)
