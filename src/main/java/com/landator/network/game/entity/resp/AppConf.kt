/*
 * Holds app-wide settings that Gson parses from the JSON keys named in the b_2 annotations, where
 * b_2 is the import alias for SerializedName; the object arrives nested inside AppConfResp.
 */
package com.landator.network.game.entity.resp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only exchangeSteps is read-only. Property names differ from their keys, so renaming a property
 * keeps parsing intact but editing a key string does not; for example, redEnvelopeCdTime reads
 * push_enter_cd_time.
 */
data class AppConf(
    //新兑换比例
    @b_2("new_exchange_steps") val exchangeSteps: Float,

    //兑换CD
    @b_2("exchange_step_cd_time")var exchangeStepCdTime: Int,
    @b_2("push_enter_cd_time")var redEnvelopeCdTime:Int,

    //一次性兑换上限
    @b_2("exchange_step_once_limit")var exchangeStepoOnceLimit:Int,

    //签到3天因子
    @b_2("sign_in_3_dayth_factor")var signIn3DaythFactor:Float,
    //签到7天因子
    @b_2("sign_in_7_dayth_factor")var signIn7DaythFactor:Float,

    @b_2("light_achieve_task_count")var lightAchieveCount: Int,
    //安装天数限制
    @b_2("install_days_for_lt")var installDaysForLt :Int,
    @b_2("install_days_for_shake")var installDaysForShake :Int,
    @b_2("install_days_for_sc")var installDaysForSc:Int,

    @b_2("share_url")var shareurl:String,

    @b_2("Invite_Task_Need_Gcoin")var inviteTaskNeedCoin: Int
)
