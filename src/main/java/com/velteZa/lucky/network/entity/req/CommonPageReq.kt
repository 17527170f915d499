/*
 * Holds paging parameters, serialized by Gson as page_no and page_size.
 */
package com.velteZa.lucky.network.entity.req

import com.google.gson.annotations.SerializedName as JsonKey

data class CommonPageReq(
    @JsonKey("page_no")
    val pageNo: Int,
    @JsonKey("page_size")
    val pageSize: Int
)
