/*
 * Pairs a page number with a page size, serialized as page_no and page_size.
 */
package com.landator.network.center.entity.req

import com.google.gson.annotations.SerializedName as b_2

data class QueryCoinsRecordReq(
    @b_2("page_no")
    val pageNo: Int,
    @b_2("page_size")
    val pageSize: Int
)
