package com.velteZa.lucky.network.entity.req

import json.JsonKey

/**
 * Paging request sent under the wire names page_no and page_size.
 */
data class CommonPageReq(
    @JsonKey("page_no")
    val pageNo: Int,
    @JsonKey("page_size")
    val pageSize: Int
)
