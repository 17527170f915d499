/*
 * Wraps the AppConf object found under a response's app_conf key.
 */
package com.landator.network.game.entity.resp

import com.google.gson.annotations.SerializedName as b_2

data class AppConfResp(
    @b_2("app_conf") val appConf: AppConf
)
