/*
 * Holds two counts and a list of RecordItem entries, read from invite_success_count,
 * light_achieve_count and list.
 */
package com.velteZa.lucky.network.entity.resp

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonKey

data class CoinRecordListResp(
    @JsonKey("invite_success_count")
    var inviteSuccessCount: Int,
    @JsonKey("light_achieve_count")
    var lightAchieveCount: Int,
    @JsonKey("list")
    var list: ArrayList<RecordItem>
)
