/*
 * Holds step, distance and active counts, serialized under their own property names.
 */
package com.velteZa.lucky.network.entity.req

data class AchieveReportReq(
    val step:Int,
    val distance:Int,
    val active:Int
)
