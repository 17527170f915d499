/*
 * Holds the server's numeric reward settings, which Gson maps from the snake_case keys named in
 * each SerializedName. The section list holds SectionConfig entries, and the global list holds
 * TypeConfig entries.
 */
package com.landator.network.center.entity.model

import com.google.gson.annotations.SerializedName

data class NumericalConfig(
    @SerializedName("reward_level") val rewardLevel: Int,
    @SerializedName("gcoin_exchange_rate") val coinExchangeRate: Int,
    @SerializedName("currency_sign") val currency: String,
    @SerializedName("section_list") val sectionConfig: ArrayList<SectionConfig>,
    @SerializedName("global_task_list") var globalTaskList: ArrayList<TypeConfig>
)
