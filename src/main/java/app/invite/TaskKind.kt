/*
 * Lists each task kind with the icon, title, tint and tag used to present it. Each constant is a
 * singleton built once, so its four values are shared by every use of that kind.
 */
package app.invite

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.healthandfitness.android.luckysteps.R

/**
 * colorValue is an ARGB Int from Color.parseColor; tag is a var, so setting it on a constant
 * changes it for every holder of that constant.
 */
enum class TaskKind(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val colorValue: Int,
    var tag: String?
) {
    /**
     * The eight-digit strings are #AARRGGBB, so a leading 33 or 1A sets a low alpha, about 20% or
     * 10% opaque.
     */
    EXCHANGE_STEP(
        R.drawable.svg_readerland_steps,
        R.string.Step_exchange,
        Color.parseColor("#33F9CE38"),
        "StepExchange"
    ),
    NEW_GIFT(
        R.drawable.svg_gift_box2,
        R.string.newcomer_gift_pack,
        Color.parseColor("#1AE95757"),
        "NewUserGift"
    ),
    LOGIN(R.drawable.svg_red_envelope_1, R.string.Wall_SignIn,
        Color.parseColor("#33F9CE38"), "Login"),
    SHARE(R.drawable.svg_share, R.string.Wall_Share,
        Color.parseColor("#3394CBFF"), "Share"),
    SIGN_IN(R.drawable.svg_sign, R.string.sign_in,
        Color.parseColor("#3394CBFF"), "Sign"),
    GIFT_BOX(R.drawable.svg_gift_box, R.string.Home_Gifts, Color.parseColor("#1AFF6915"), "Home_Gift"),
    RED_ENVELOPES(R.drawable.svg_red_envelope, R.string.Red_envelope, Color.parseColor("#1AF93838"), "RedBag"),
    GAME_WHEEL(
        R.drawable.svg_turntable,
        R.string.Home_LuckyWeels,
        Color.parseColor("#1AFF6915"),
        "LuckyWeels"
    ),
    GAME_CARD(R.drawable.svg_scratch, R.string.Home_Scratch, Color.parseColor("#1AF938DA"), "Scratch"),
    GAME_TIGER(
        R.drawable.svg_lucky_coins,
        R.string.Home_LuckyCoins,
        Color.parseColor("#1AFF6915"),
        "LuckyCoins"
    ),
    AD(R.drawable.svg_icon_video_ad2, R.string.Wall_WatcheAd, Color.parseColor("#1AF93838"), "WatchAD"),
    INVITATION(
        R.drawable.svg_friend,
        R.string.Wall_InviteFriends,
        Color.parseColor("#1AF93838"),
        "Invitation"
    ),
    /**
     * Shares its icon, title and tint with StepPoint and differs only in tag, so code telling them
     * apart must use the tag or the constant.
     */
    COMPLETE_TARGET_STEP(
        R.drawable.svg_icon_steps3,
        R.string.Wall_AchieveGoald,
        Color.parseColor("#1A31AE72"),
        "StepGold"
    ),
    WATER(R.drawable.svg_water_glass2, R.string.Wall_Water, Color.parseColor("#1A94CBFF"), "Water"),
    SLEEP(R.drawable.svg_sleep, R.string.EarlySleep, Color.parseColor("#1A4738F9"), "Sleep"),
    StepPermission(
        R.drawable.svg_heart,
        R.string.HealthPermission,
        Color.parseColor("#1AE95757"),
        "Health"
    ),
    AutoStartPermission(
        R.drawable.svg_shield,
        R.string.AutoPermission,
        Color.parseColor("#1A31AE72"),
        "AutoRun"
    ),
    NotifyPermission(
        R.drawable.svg_notice,
        R.string.AllowPermission,
        Color.parseColor("#1AFF6915"),
        "AllowNotice"
    ),
    ACHIEVEMENT(R.drawable.svg_achievement, R.string.Wall_Achievement, Color.parseColor("#1A7E52DD"), "Achievement"),
    StepPoint(R.drawable.svg_icon_steps3, R.string.Wall_AchieveGoald,
        Color.parseColor("#1A31AE72"), "Step_"),
    /**
     * Ohter reuses the icon, title and tint of ACHIEVEMENT, so the two carry the same presentation
     * values.
     */
    Ohter(R.drawable.svg_achievement, R.string.Wall_Achievement, Color.parseColor("#1A7E52DD"), ""),
}
