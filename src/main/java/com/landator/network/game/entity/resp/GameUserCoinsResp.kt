/*
 * Carries the coin and step counts from a game response, which Gson maps from snake_case keys.
 */
package com.landator.network.game.entity.resp

import com.landator.network.center.entity.model.UserCoin
import com.google.gson.annotations.SerializedName as b_2

/**
 * coins is the only nullable field, so callers must handle a response that lacks user_gcoin.
 */
data class GameUserCoinsResp(@b_2("add_gcoin") var addCoins:Int,

                             @b_2("user_gcoin")var coins: UserCoin?,

                             //总步数
                             @b_2("total_step")var totalStep:Int,
                             //已兑换步数
                             @b_2("exchange_step") var exchangeStep:Int)
