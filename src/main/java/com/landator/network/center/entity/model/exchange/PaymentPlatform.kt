/*
 * Gson-mapped payment platform entry, keyed by type, with its display name, icon URL, status and
 * remark.
 */
package com.landator.network.center.entity.model.exchange

import com.google.gson.annotations.SerializedName as b_2

data class PaymentPlatform(
    @b_2("type")
    val type: Int,
    @b_2("name")
    val name: String,
    @b_2("icon_url")
    val iconUrl: String,
    @b_2("status")
    val status: Int,
    @b_2("remark")
    val remark: String
) {

}
