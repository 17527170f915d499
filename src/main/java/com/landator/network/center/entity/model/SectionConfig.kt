/*
 * Gson model for one section, bounded by beginCoin and endCoin, with a daily coin cap and its own
 * list of task configs.
 */
package com.landator.network.center.entity.model

import com.google.gson.annotations.SerializedName

data class SectionConfig(
    @SerializedName("idx") val idx: Int,
    @SerializedName("begin_gcoin") val beginCoin: Int,
    @SerializedName("end_gcoin") val endCoin: Int,
    @SerializedName("daily_max_gcoin") val dailyMaxCoin: Int,
    @SerializedName("task_list") val typeConfigs: ArrayList<TypeConfig>
)
