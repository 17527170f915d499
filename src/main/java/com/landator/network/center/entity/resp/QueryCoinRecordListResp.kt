/*
 * Holds one page of coin records from "list", with the page number to request next, read from
 * "next_page_no".
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.Record
import com.google.gson.annotations.SerializedName as JsonKey

data class QueryCoinRecordListResp(
    @JsonKey("next_page_no")
    var nextPageNo: Int,
    @JsonKey("list")
    var list: ArrayList<Record>
)
