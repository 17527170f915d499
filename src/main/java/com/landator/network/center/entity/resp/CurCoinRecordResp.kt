/*
 * Holds coin records read from "list" plus saveTime, which has no JsonKey, so Gson matches it by
 * its field name.
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.Record
import com.google.gson.annotations.SerializedName as JsonKey

data class CurCoinRecordResp(
    var saveTime: Long,
    @JsonKey("list")
    var list: ArrayList<Record>
)
