/*
 * Singleton registry of PushType entries, each with its own id from 1 to 20, plus 999. Several
 * entries share a notifyId, such as 600 for red envelopes, sleep completion and step goal.
 * STEP_CHANGE and STEP_CHANGE_PRO also share the funName "StepChange". Every property is a var and
 * PushType has var fields, so any change to one entry is seen by all callers.
 */
package com.velteZa.lucky.model

object PushObject {
    // 占位
    var None = PushType(1, 100, "None")
    // 版本更新
    var VER_UPDATE = PushType(2, 100, "Update")
    // 兑换到账通知
    var EXCHANGE_SHOPPING_CARD = PushType(3, 200, "Exchange")
    // 新人礼包领取提醒
    var NEW_USER_GIFT = PushType(4, 300, "Newuser")

    // 红包提醒
    var RED_ENVELOPES = PushType(5, 600, "RedBag")
    // 睡眠完成提醒
    var SLEEP_COMPLETE = PushType(6, 600, "Sleep2")
    // 步数达到100步
    var STEP_POINT = PushType(7, 600, "StepGoal_100")
    /**
     * Water entry, whose notifyId 700 matches SLEEP.
     */
    var WATER_REWIND = PushType(8, 700, "Water_1")
    // 睡眠通知
    var SLEEP = PushType(9, 700, "Sleep1")

    // 打卡提醒
    var SIGN_IN = PushType(10, 400, "SignIn")
    // 大转盘
    var GAME_WHEEL = PushType(11, 400, "Wheel")
    // 刮刮卡
    var GAME_SCRATCH = PushType(12, 400, "Scratch")
    // 幸运金币
    var GAME_LUCKY_COINS = PushType(13, 400, "Coins")
    // 12点补给
    var SUPPLEMENT = PushType(14, 400, "12点")

    // 广告奖励留存提醒
    var AD_REWARD_RETENTION = PushType(15, 1200, "AdRewardRetention")
    // 插屏广告留存提醒
    var AD_INTER_RETENTION = PushType(16, 1200, "AdInterRetention")

    // 步数变化提醒
    var STEP_CHANGE = PushType(17, 10000, "StepChange")
    // 步数变化提醒预告
    var STEP_CHANGE_PRO = PushType(18, 10000, "StepChange")
    // 步数兑换提醒
    var STEP_EXCHANGE = PushType(19, 10000, "StepExchange")
    // 解锁屏静默
    var OUT_APP_LOCK_SILENT_ACTIVITY = PushType(20, 1300, "OutAppLockSilentActivity")

    // 推广活动入口
    var OUT_APP_ACTIVITY = PushType(999, 99999, "OutAppActivity")

}
