/*
 * Property names already match the JSON keys Gson writes; every field except task_id has a
 * default.
 */
package com.landator.network.game.entity.req

import com.google.gson.annotations.SerializedName

data class  GameUpdateCoinsReq(
    val task_id: Int,
    val ad_flag: Int = 0,
    var cur_gcoin: Int = 0,
    var reward_level: Int = 0,
    var client_id: String = "",
    val ecpm: Double = 0.0,
    val step: Int = 0,
    val idx: Int = 0,
    var add_gcoin: Int = 0,
    @SerializedName("sign_in_time")
    val sign_in_time: Int = 0
)
