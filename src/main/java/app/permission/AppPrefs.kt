/*
 * Keeps the app's saved settings, counters and timestamps in one process-wide object backed by
 * MMKV key-value storage. Fields tied to a key are read from storage once, when the object is
 * first touched. Writes made to storage elsewhere after that are not seen until the process
 * restarts. Most setX methods assign the field and then encode the same key, using the c_2.g
 * instance when it is non-null and the default MMKV otherwise. Assigning a field directly changes
 * only memory. The height and weight getters fall back to gender-based defaults when the stored
 * value is the -1 sentinel.
 */
package app.permission

import app.bootstrap.AppInitProvider
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.velteZa.lucky.model.PushType
import com.tencent.mmkv.MMKV
import java.util.concurrent.LinkedBlockingDeque
import com.google.gson.reflect.TypeToken as TypeCapture
import ui.insets.AppInfo
import ui.insets.DateUtils

/**
 * As a Kotlin object, its property initializers and init blocks run once, top to bottom, on first
 * access, so declaration order is the order of the storage reads.
 */
object AppPrefs {

    /**
     * The string values are the stored keys. Changing a value's text leaves data saved under the
     * old text unread, while renaming only the constant has no effect on storage.
     */
    const val KEY_PREVIOUS_VER_CODE = "key_previous_ver_code"
    const val KEY_USER_GENDER = "key_user_gender"
    const val KEY_USER_HEIGHT = "key_user_height"
    const val KEY_USER_WEIGHT = "key_user_weight"
    const val KEY_USER_STEP_LEN = "key_user_step_len"
    const val KEY_USER_INFO_REPORT_CONTENT = "key_user_info_report_content"
    const val KEY_NEW_USER_GUIDE = "key_new_user_guide"
    const val KEY_IS_WALKING = "key_is_walking"
    const val KEY_SUBMITTED_INSTALL_INFO = "key_submitted_install_info1"
    const val KEY_ONLINE_EARNING = "key_online_earning"
    const val KEY_INSTALL_REFERRER = "key_install_referrer"
    const val KEY_DAY_WALKING_DURATION = "key_day_walking_duration"
    const val KEY_IS_SHOWED_NEW_USER_GIFT = "key_is_showed_new_user_gift"
    /**
     * Used only as a prefix. The run list is stored under this text followed by the eight-digit
     * yyyyMMdd day, so each day starts from an empty or separate deque.
     */
    const val KEY_PUSH_RUN_LIST = "key_push_run_list"
    /**
     * pushSaveTime reads a string literal with this same text rather than the constant, so the two
     * must stay equal.
     */
    const val KEY_PUSH_SAVE_TIME = "key_push_save_time"
    /**
     * Also a prefix with the yyyyMMdd day appended, in the same way as KEY_PUSH_RUN_LIST.
     */
    const val KEY_PUSH_GAME_RUN_LIST = "key_push_game_run_list"
    const val KEY_PUSH_GAME_SAVE_TIME = "key_push_game_save_time"
    const val KEY_LAUNCHER_APP_TIME = "key_launcher_app_time"
    const val KEY_LAUNCHER_APP_COUNT = "key_launcher_app_count3"
    const val KEY_APP_BACKGROUND_TIME = "key_app_background_time"
    const val KEY_LAST_PUSH_TIME = "key_last_push_time"
    const val KEY_LAST_PUSH_GAME_TIME = "key_last_push_game_time"
    const val KEY_LAST_TIMING_PUSH_TIME = "key_last_timing_push_time"
    const val KEY_PUSH_COUNT = "key_push_count"
    const val KEY_LAST_PUSH_USE_STEP = "key_last_push_use_step"
    const val KEY_PUSH_LAST_CHECK_EXCHANGE_CARD = "key_push_last_check_exchange_card"
    const val KEY_LAST_CHECK_EXCHANGE_CARD = "key_last_check_exchange_card"
    const val KEY_LAST_CHECK_VERSION = "key_last_check_version"
    const val KEY_LAST_MAIN_CHECK_VERSION = "key_last_main_check_version"
    const val KEY_NORMAL_RED_ENVELOPES_IS_PUSH = "key_normal_red_envelopes_is_push"
    const val KEY_NORMAL_RED_ENVELOPES_TIME = "key_normal_red_envelopes_time"
    const val KEY_IS_SHOW_SCORE_GUIDE = "key_is_show_score_guide"
    const val KEY_DAEMON_DESTROY_COUNT = "key_daemon_destroy_count"
    const val KEY_DAEMON_FIRST_TIME = "key_daemon_first_time"
    const val KEY_LAST_SAVE_STEP_TIME = "key_last_save_step_time"
    const val KEY_LAST_SAVE_SYS_STEP = "key_last_save_sys_step"
    const val KEY_LAST_USE_LANG = "key_last_use_lang"
    const val KEY_OPENED_AUTO_LAUNCH = "key_opened_auto_launch"
    const val KEY_OPENED_BACKGROUND_LAUNCH = "key_opened_background_launch"
    const val KEY_SHOW_STEP_PER_GUIDE_RED = "key_show_step_per_guide_red"
    const val KEY_LAST_INIT_TIME = "key_last_init_time"
    const val KEY_LAST_SERVER_TIME = "key_last_server_time"
    const val KEY_HEALTHY_WATER_VOLUME_TARGET = "key_healthy_water_volume_target"
    const val KEY_HEALTHY_WATER_CUP_CAPACITY = "key_healthy_water_cup_capacity"
    const val KEY_HEALTHY_WATER_REWIND_SWITCH = "key_healthy_water_rewind_switch"
    const val KEY_HEALTHY_WATER_REWIND_START = "key_healthy_water_rewind_start"
    const val KEY_HEALTHY_WATER_REWIND_END = "key_healthy_water_rewind_end"
    const val KEY_HEALTHY_WATER_REWIND_MARGIN = "key_healthy_water_rewind_margin"
    const val KEY_HEALTHY_WATER_REWIND_LAST_TIME = "key_healthy_water_rewind_last_time"
    const val KEY_COMPANY = "key_company"
    const val KEY_SYS_COINS_RECORD = "key_sys_coins_record"
    const val KEY_SYS_COIN_RECORD_TIME = "key_sys_coin_record_time"
    const val KEY_STEP_TASK_TYPE = "key_step_task_type"
    const val KEY_LAST_EXCHANGE_STEP_TIME = "key_last_exchange_step_time"
    const val KEY_EXCHANGE_STEP_TIP = "key_exchange_step_tip"
    const val KEY_LAST_TIME_CLICK_BUBBLE_AD = "key_last_time_click_bubble_ad"
    const val KEY_IS_SHOW_EXCHANGE_BTN_GUIDE = "key_is_show_exchange_btn_guide"
    const val KEY_APP_FIRST_INSTALL_TIME = "key_app_first_install_time"
    const val KEY_HAS_LOGIN_EVENT = "key_has_login_event"
    const val KEY_SHARE_APP_COUNT = "key_share_app_count"
    const val KEY_TODAY_VIEW_AD_COUNT = "key_today_view_ad_count"
    const val KEY_EXCHANGE_STEP_COUNT = "key_exchange_step_count"
    const val KEY_LIGHT_ACHIEVEMENT_COUNT = "key_light_achievement_count"
    const val KEY_SHOW_GET_COINS_GUIDE_RED = "key_show_get_coins_guide_red"
    const val KEY_IS_NEVER_DENIED_STEP_PERMISSION = "key_is_never_denied_step_permission"
    const val KEY_FIRST_OPEN_NOTICE = "key_first_open_notice"
    /**
     * Used as a prefix with the current user's id appended; see isSyncStep.
     */
    const val KEY_IS_SYNC_STEP = "key_is_sync_step"
    const val KEY_IS_SYNC_WATER = "key_is_sync_water"
    const val KEY_IS_SYNC_SIGN = "key_is_sync_sign"
    const val KEY_IS_SYNC_SLEEP = "key_is_sync_sleep"
    const val KEY_LAST_PUSH_WATER_CONTENT = "key_last_push_water_content_2022_0105"
    const val KEY_LAST_PUSH_STEP_POINT_CONTENT = "key_last_push_STEP_POINT_content_2022_0105"
    const val KEY_UPDATE_TASK_COMPLETE_TIME = "key_update_task_complete_time"
    const val KEY_LAST_PUSH_SUPPLEMENT_TIME = "key_last_push_supplement_time"
    const val KEY_REWARD_SHOW_COUNT = "key_reward_show_count"
    const val KEY_INTER_SHOW_COUNT = "key_inter_show_count"
    const val KEY_AD_REVENUE_ALL = "key_ad_revenue_all"
    const val KEY_AD_REVENUE_TROAS = "key_ad_revenue_troas"
    const val KEY_PUSH_SHOW_NO_CLICK_COUNT = "key_push_show_no_click_count"
    const val KEY_SHOW_NEW_USER_GUID_STEP = "key_show_new_user_guid_step"
    const val KEY_SHOW_NEW_USER_GUID_STEP2 = "key_show_new_user_guid_step"

    const val KEY_LAST_PUSH_LOCK_NOR_BG_RES_ID = "key_last_push_lock_nor_bg_res_id"
    const val KEY_LAST_PUSH_GAME_CONTENT = "key_last_push_game_content"
    const val KEY_LAST_PUSH_GAME_TITLE = "key_last_push_game_title"
    const val KEY_LAST_GAME_WHEEL_RES_COUNT = "key_last_game_wheel_res_count"
    const val KEY_LAST_GAME_TIGER_RES_COUNT = "key_last_game_tiger_res_count"
    const val KEY_LAST_GAME_CARD_RES_COUNT = "key_last_game_card_res_count"

    const val KEY_LAST_STEP_COUNT = "key_last_step_count"

    // Previous version code.
    @JvmField var previousVersionCode: Int = c_2.f.h(KEY_PREVIOUS_VER_CODE, 0, false)

    // User gender: 0 is male, otherwise female. The default is 0.
    @JvmField var userGender: Int = c_2.f.h(KEY_USER_GENDER, 0, false)

    // User's height (cm): -1 indicates not set.
    @JvmField var userHeight: Float = c_2.g(KEY_USER_HEIGHT, -1f)

    // User's weight (kg): -1 indicates not set.
    @JvmField var userWeight: Float = c_2.g(KEY_USER_WEIGHT, -1f)

    // User's step length: -1 indicates not set.
    @JvmField var userStepLength: Float = c_2.g(KEY_USER_STEP_LEN, -1f)

    // Content of the user information report.
    @JvmField var userInfoReportContent: String = c_2.f.l(KEY_USER_INFO_REPORT_CONTENT, false)

    // Whether the app is currently in the "new user guide" state.
    @JvmField var belreTro: Boolean = c_2.e(KEY_NEW_USER_GUIDE, false, true, 2)

    /**
     * Not backed by storage. It starts at 1000 in every process, and any change is lost on
     * restart.
     */
    @JvmField var maxCount: Int = 1000

    // Whether the user is walking.
    @JvmField var isWalking: Boolean = c_2.e(KEY_IS_WALKING, true, false, 4)

    // Whether the app has submitted install information.
    @JvmField var submittedInstallInfo: Boolean = c_2.e(KEY_SUBMITTED_INSTALL_INFO, false, false, 4)

    /**
     * No setter in this object persists it, so an assignment lives only in memory.
     */
    @JvmField var onlineEarning: Boolean = c_2.e(KEY_ONLINE_EARNING, false, false, 4)

    // Install referrer string.
    @JvmField var installReferrer: String = c_2.f.l(KEY_INSTALL_REFERRER, false)

    init {
        c_2.g(KEY_DAY_WALKING_DURATION, 0f)
    }

    /**
     * There is no setter below for this flag. Keeping a change across restarts needs an explicit
     * encode under KEY_IS_SHOWED_NEW_USER_GIFT.
     */
    @JvmField var showedNewUserGift: Boolean = c_2.e(KEY_IS_SHOWED_NEW_USER_GIFT, false, false, 4)

    // Push types run today; the key carries the current date.
    @JvmField
    var pushRunList: LinkedBlockingDeque<PushType> = c_2.n(
        KEY_PUSH_RUN_LIST + DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd"),
        object : TypeCapture<LinkedBlockingDeque<PushType>>() {},
        { LinkedBlockingDeque() }
    )

    /**
     * Save time of the push run list.
     */
    @JvmField var pushSaveTime: Long = c_2.f.j("key_push_save_time", true)

    /**
     * The date suffix is computed once, when the object initializes. If the process stays alive
     * past midnight, this still holds the list loaded under the earlier day's key.
     */
    @JvmField
    var pushGameRunList: LinkedBlockingDeque<PushType> = c_2.n(
        KEY_PUSH_GAME_RUN_LIST + DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd"),
        object : TypeCapture<LinkedBlockingDeque<PushType>>() {},
        { LinkedBlockingDeque() }
    )

    /**
     * Read through its constant, unlike pushSaveTime just above, which uses a literal of the same
     * form.
     */
    @JvmField var pushGameSaveTime: Long = c_2.f.j(KEY_PUSH_GAME_SAVE_TIME, true)

    /**
     * Time of the app launch.
     */
    @JvmField var launcherAppTime: Long = c_2.f.j(KEY_LAUNCHER_APP_TIME, true)

    /**
     * Number of app launches.
     */
    @JvmField var launcherAppCount: Long = c_2.f.j(KEY_LAUNCHER_APP_COUNT, true)

    /**
     * Time the app went to the background.
     */
    @JvmField var appBackgroundTime: Long = c_2.f.j(KEY_APP_BACKGROUND_TIME, true)

    /**
     * Last push time.
     */
    @JvmField var lastPushTime: Long = c_2.f.j(KEY_LAST_PUSH_TIME, false)

    /**
     * Last push game time.
     */
    @JvmField var lastPushGameTime: Long = c_2.f.j(KEY_LAST_PUSH_GAME_TIME, false)

    /**
     * Last timing push time.
     */
    @JvmField var lastTimingPushTime: Long = c_2.f.j(KEY_LAST_TIMING_PUSH_TIME, false)

    /**
     * setPushCount is the writer here that keeps this value and its stored copy in step.
     */
    @JvmField var pushCount: Int = c_2.f.h(KEY_PUSH_COUNT, 1, false)

    /**
     * Persisted through setLastPushUseStep.
     */
    @JvmField var lastPushUseStep: Int = c_2.f.h(KEY_LAST_PUSH_USE_STEP, 0, false)

    @JvmField var pushLastCheckExchangeCard: Long = c_2.f.j(KEY_PUSH_LAST_CHECK_EXCHANGE_CARD, false)

    @JvmField var lastCheckExchangeCard: Long = c_2.f.j(KEY_LAST_CHECK_EXCHANGE_CARD, false)

    /**
     * No setter here. Only lastMainCheckVersion on the next line has one, setLastMainCheckVersion.
     */
    @JvmField var lastCheckVersion: Long = c_2.f.j(KEY_LAST_CHECK_VERSION, false)

    @JvmField var lastMainCheckVersion: Long = c_2.f.j(KEY_LAST_MAIN_CHECK_VERSION, false)

    /**
     * setNormalRedEnvelopesIsPush persists this flag, but normalRedEnvelopesTime below has no
     * setter in this object.
     */
    @JvmField var normalRedEnvelopesIsPush: Boolean = c_2.e(KEY_NORMAL_RED_ENVELOPES_IS_PUSH, false, false, 6)

    @JvmField var normalRedEnvelopesTime: Long = c_2.f.j(KEY_NORMAL_RED_ENVELOPES_TIME, false)

    @JvmField var isShowScoreGuide: Boolean = c_2.f.d(KEY_IS_SHOW_SCORE_GUIDE, true, true)

    @JvmField var daemonDestroyCount: Int = c_2.f.i(KEY_DAEMON_DESTROY_COUNT, true)

    @JvmField var daemonFirstTime: Long = c_2.f.j(KEY_DAEMON_FIRST_TIME, true)

    @JvmField var lastSaveStepTime: Long = c_2.f.j(KEY_LAST_SAVE_STEP_TIME, true) // Last time steps were saved

    @JvmField var lastSaveSysStep: Int = c_2.f.i(KEY_LAST_SAVE_SYS_STEP, true) // Last saved system step count

    /**
     * Nullable, unlike the other String fields read the same way. setLastUseLang passes null
     * straight through to MMKV.encode.
     */
    @JvmField var lastUseLang: String? = c_2.f.l(KEY_LAST_USE_LANG, true)

    @JvmField var openedAutoLaunch: Boolean = c_2.e(KEY_OPENED_AUTO_LAUNCH, false, true, 2)

    init {
        c_2.e(KEY_OPENED_BACKGROUND_LAUNCH, false, true, 2)
        c_2.f.d(KEY_SHOW_STEP_PER_GUIDE_RED, true, true)
    }

    @JvmField var lastInitTime: Long = c_2.f.j(KEY_LAST_INIT_TIME, true)

    init {
        c_2.f.j(KEY_LAST_SERVER_TIME, true)
    }

    /**
     * With the 1500 and 300 passed here, the target equals five full cups. Nothing in this object
     * checks that the capacity is non-zero before any division by it.
     */
    @JvmField var healthyWaterVolumeTarget: Int = c_2.f.h(KEY_HEALTHY_WATER_VOLUME_TARGET, 1500, false) // Target water volume

    @JvmField var healthyWaterCupCapacity: Int = c_2.f.h(KEY_HEALTHY_WATER_CUP_CAPACITY, 300, false) // Cup capacity

    @JvmField var healthyWaterRewindSwitch: Boolean = c_2.e(KEY_HEALTHY_WATER_REWIND_SWITCH, true, false, 4) // Reminder switch enabled?

    /**
     * Held as text. Nothing in this object parses it or checks that the start comes before
     * healthyWaterRewindEnd.
     */
    @JvmField var healthyWaterRewindStart: String = c_2.m(KEY_HEALTHY_WATER_REWIND_START, "10:00") // Start time of drink reminders

    @JvmField var healthyWaterRewindEnd: String = c_2.m(KEY_HEALTHY_WATER_REWIND_END, "22:00") // End time of drink reminders

    // Interval between drink reminders in minutes
    @JvmField var healthyWaterRewindMargin: Int = c_2.f.h(KEY_HEALTHY_WATER_REWIND_MARGIN, 60, false)

    // Last time a drink reminder was sent
    @JvmField var healthyWaterRewindLastTime: Long = c_2.f.j(KEY_HEALTHY_WATER_REWIND_LAST_TIME, false)

    /**
     * Passed as the third argument to every i_2 conversion in the height and weight getters, so
     * the rounded and text readings depend on it. getHeightText is the one reader that does not
     * use it.
     */
    @JvmField var company: Int = c_2.f.i(KEY_COMPANY, false)

    // Never assigned here; the stored value is read but not kept.
    @JvmField var sysCoinsRecord: Boolean = false

    init {
        c_2.e(KEY_SYS_COINS_RECORD, true, false, 4)
        c_2.f.j(KEY_SYS_COIN_RECORD_TIME, false)
    }

    /**
     * Step task type: -1 when not set.
     */
    @JvmField var stepTaskType: Int = c_2.f.h(KEY_STEP_TASK_TYPE, -1, false)

    @JvmField var lastExchangeStepTime: Long = c_2.f.j(KEY_LAST_EXCHANGE_STEP_TIME, false)

    @JvmField var exchangeStepTip: Boolean = c_2.e(KEY_EXCHANGE_STEP_TIP, true, false, 4)

    @JvmField var lastTimeClickBubbleAd: Long = c_2.f.j(KEY_LAST_TIME_CLICK_BUBBLE_AD, false)

    @JvmField var isShowExchangeBtnGuide: Boolean = c_2.e(KEY_IS_SHOW_EXCHANGE_BTN_GUIDE, true, false, 4)

    @JvmField var appFirstInstallTime: Long = c_2.f.j(KEY_APP_FIRST_INSTALL_TIME, false) // App's first install time

    @JvmField var hasLoginEvent: Boolean = c_2.e(KEY_HAS_LOGIN_EVENT, false, false, 6) // Whether a login event was recorded

    @JvmField var shareAppCount: Int = c_2.f.i(KEY_SHARE_APP_COUNT, false) // Times the app was shared

    @JvmField var todayViewAdCount: Int = c_2.f.i(KEY_TODAY_VIEW_AD_COUNT, false) // Ads viewed today

    @JvmField var exchangeStepCount: Int = c_2.f.i(KEY_EXCHANGE_STEP_COUNT, false) // Exchange steps counts

    @JvmField var lightAchievementCount: Int = c_2.f.i(KEY_LIGHT_ACHIEVEMENT_COUNT, false) // Achievements lit up

    @JvmField var showGetCoinsGuideRed: Boolean = c_2.f.d(KEY_SHOW_GET_COINS_GUIDE_RED, true, true)

    @JvmField var isNeverDeniedStepPermission: Boolean = c_2.e(KEY_IS_NEVER_DENIED_STEP_PERMISSION, false, false, 6)

    @JvmField var firstOpenNotice: Boolean = c_2.e(KEY_FIRST_OPEN_NOTICE, false, false, 6)

    /**
     * The key is built once at load from the user returned at that moment. With no user, ?.id is
     * null and Kotlin string concatenation gives key_is_sync_stepnull. A later login does not
     * change the key this value came from.
     */
    @JvmField var isSyncStep: Boolean = c_2.e(
        KEY_IS_SYNC_STEP + i_2.getUser()?.id,
        false,
        false,
        6
    )

    init {
        c_2.e(
            KEY_IS_SYNC_WATER + i_2.getUser()?.id,
            false,
            false,
            6
        )
    }

    /**
     * Unlike isSyncStep, the key carries no user id, so one stored flag serves every user on the
     * device; isSyncSleep below works the same way.
     */
    @JvmField var isSyncSign: Boolean = c_2.e(
        KEY_IS_SYNC_SIGN,
        false,
        false,
        6
    )

    @JvmField var isSyncSleep: Boolean = c_2.e(
        KEY_IS_SYNC_SLEEP,
        false,
        false,
        6
    )

    /**
     * Recently pushed water contents
     */
    @JvmField var lastPushWaterContent: LinkedBlockingDeque<Int> = c_2.n(
        KEY_LAST_PUSH_WATER_CONTENT,
        object : TypeCapture<LinkedBlockingDeque<Int>>() {},
        { LinkedBlockingDeque() }
    )

    /**
     * Recently pushed step point contents
     */
    @JvmField var lastPushStepPointContent: LinkedBlockingDeque<Int> = c_2.n(
        KEY_LAST_PUSH_STEP_POINT_CONTENT,
        object : TypeCapture<LinkedBlockingDeque<Int>>() {},
        { LinkedBlockingDeque() }
    )

    /**
     * setUpdateTaskCompleteTime keeps this value and its stored copy in step.
     */
    @JvmField var updateTaskCompleteTime: Long = c_2.f.j(KEY_UPDATE_TASK_COMPLETE_TIME, false)

    @JvmField var lastPushSupplementTime: Long = c_2.f.j(KEY_LAST_PUSH_SUPPLEMENT_TIME, false)

    @JvmField var rewardShowCount: Int = c_2.f.i(KEY_REWARD_SHOW_COUNT, false)

    @JvmField var interShowCount: Int = c_2.f.i(KEY_INTER_SHOW_COUNT, false)

    // Total ad revenue
    @JvmField var adRevenueAll: Double = c_2.f(KEY_AD_REVENUE_ALL)

    // Ad revenue for tROAS
    @JvmField var adRevenueTroas: Double = c_2.f(KEY_AD_REVENUE_TROAS)

    // Number of times push was displayed but not clicked
    @JvmField var pushShowNoClickCount: Int = c_2.f.i(KEY_PUSH_SHOW_NO_CLICK_COUNT, false)

    // Step reached in the new user guide
    @JvmField var showNewUserGuidStep: Int = c_2.f.i(KEY_SHOW_NEW_USER_GUID_STEP, true)
    @JvmField var showNewUserGuidStep2: Int = c_2.f.i(KEY_SHOW_NEW_USER_GUID_STEP2, false)

    // Id of the most recent lock-screen push background resource.
    @JvmField var lastPushLockNorBgResId: Int = c_2.f.i(KEY_LAST_PUSH_LOCK_NOR_BG_RES_ID, false)

    init {
        c_2.n(
            KEY_LAST_PUSH_GAME_CONTENT,
            object : TypeCapture<LinkedBlockingDeque<Int>>() {},
            { LinkedBlockingDeque() }
        )
    }

    // Recently pushed game titles
    @JvmField var lastPushGameTitle: LinkedBlockingDeque<Pair<Int, Int>> = c_2.n(
        KEY_LAST_PUSH_GAME_TITLE,
        object : TypeCapture<LinkedBlockingDeque<Pair<Int, Int>>>() {},
        { LinkedBlockingDeque() }
    )

    @JvmField var lastGameWheelResCount: Int = c_2.f.i(KEY_LAST_GAME_WHEEL_RES_COUNT, false)
    @JvmField var lastGameTigerResCount: Int = c_2.f.i(KEY_LAST_GAME_TIGER_RES_COUNT, false)
    @JvmField var lastGameCardResCount: Int = c_2.f.i(KEY_LAST_GAME_CARD_RES_COUNT, false)

    // Last checked step count
    @JvmField var lastStepCount: Int = c_2.f.i(KEY_LAST_STEP_COUNT, false)

    /**
     * Only exactly -1f counts as unset. Any other value, including 0 or other negatives, is
     * returned unchanged. Example: unset with userGender 0 gives 60, unset with userGender 1 gives
     * 50, and a stored 72.5 gives 72.5. No i_2 conversion is applied here.
     */
    fun getWeightOrDefault(): Float {
        var weight = userWeight

        if (weight == -1f) {
            return if (userGender == 0) {
                60f
            } else {
                50f
            }
        }

        return weight
    }

    /**
     * Uses the same default choice as getWeightOrDefault, then passes the stored or default value
     * through i_2.inch2centimeter with 0 and company. The result is whatever that call returns.
     */
    fun getWeightRounded(): Float {
        val weight = userWeight

        if (weight == -1f) {
            return i_2.inch2centimeter(
                if (userGender == 0) {
                    60f
                } else {
                    50f
                }, 0, company
            )
        }

        return i_2.inch2centimeter(
            weight, 0, company
        )
    }

    /**
     * The whole-number test is made on the stored weight before conversion. A whole stored value
     * prints the converted result truncated by toInt, so a converted 143.3 prints 143. A
     * fractional stored weight prints the converted Float in full.
     */
    fun getWeightText(): String {
        val weight = userWeight
        // An unset weight always takes the truncated path, since both defaults are whole numbers.
        if (weight == -1f) {
            return i_2.inch2centimeter(
                if (userGender == 0) {
                    60f
                } else {
                    50f
                }, 0, company
            ).toInt().toString()
        }
        // This is exact equality after an Int round trip: 65f passes and 65.5f fails. Values
        // outside Int range are clamped by toInt and so fail the test.
        if (weight == weight.toInt().toFloat()) {
            return i_2.inch2centimeter(
                weight, 0, company
            ).toInt().toString()
        } else {
            return i_2.inch2centimeter(
                weight, 0, company
            ).toString()
        }
    }

    /**
     * First install time; when not set yet it is taken from the app info and stored in MMKV.
     */
    fun getAppFirstInstallTime(): Long {
        // appFirstInstallTime is the copy loaded at startup. Zero or a negative value means
        // nothing has been stored yet.
        var firstInstallTime = appFirstInstallTime
        if (firstInstallTime <= 0) {
            val application = AppInitProvider.application
            // Version info is loaded only while AppInfo has not filled installTime, so later calls
            // skip the reload.
            if (AppInfo.installTime == 0L) {
                AppInfo.loadVersionInfo(application)
            }
            // If AppInfo still reports 0, then 0 is cached and stored. Since 0 fails the positive
            // check, the next call repeats the lookup.
            firstInstallTime = AppInfo.installTime
            appFirstInstallTime = firstInstallTime
            try {
                // The elvis falls back to the default MMKV only when c_2.g is null, because encode
                // returns a non-null Boolean. This matches the choice made by most setters below.
                val mmkv = c_2.g
                mmkv?.encode(KEY_APP_FIRST_INSTALL_TIME, firstInstallTime)
                    ?: MMKV.defaultMMKV().encode(
                        KEY_APP_FIRST_INSTALL_TIME, firstInstallTime
                    )
            } catch (e: Exception) {
                // A storage failure is only printed. The field and the returned value still carry
                // the new time for this process.
                e.printStackTrace()
            }
        }

        return firstInstallTime
    }

    /**
     * When height is exactly -1f, returns 170 for userGender 0 and 160 otherwise. Any other stored
     * value, including 0, is returned as is.
     */
    fun getHeightOrDefault(): Float {
        var height = userHeight

        if (height == -1f) {
            return if (userGender == 0) {
                170f
            } else {
                160f
            }
        }

        return height
    }

    /**
     * Passes the stored or default height through i_2.centimeter2Inch with 0 and company,
     * mirroring getWeightRounded.
     */
    fun getHeightRounded(): Float {
        val height = userHeight

        if (height == -1f) {
            return i_2.centimeter2Inch(
                if (userGender == 0) {
                    170f
                } else {
                    160f
                }, 0, company
            )
        }

        return i_2.centimeter2Inch(
            height, 0, company
        )
    }

    /**
     * Unlike getWeightText, nothing is converted and company is ignored. For example, 172f gives
     * "172", 172.5f gives "172.5", and unset with userGender 1 gives "160".
     */
    fun getHeightText(): String {
        val height = userHeight
        if (height == -1f) {
            return (if (userGender == 0) {
                170f
            } else {
                160f
            }).toInt().toString()
        }
        if (height == height.toInt().toFloat()) {
            return height.toInt().toString()
        } else {
            return height.toString()
        }
    }

    // ==== Setters: they write to both memory and MMKV ====
    fun setUserGender(value: Int) {
        // The field changes first, so readers in this process see the new value even if the encode
        // below throws.
        userGender = value
        // Exceptions from MMKV are printed and swallowed, so callers get no signal that the value
        // was not saved.
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_USER_GENDER, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing -1f returns the height getters to their gender-based defaults.
     */
    fun setUserHeight(value: Float) {
        userHeight = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_USER_HEIGHT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing -1f returns the weight getters to their gender-based defaults.
     */
    fun setUserWeight(value: Float) {
        userWeight = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_USER_WEIGHT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves under the key for the day of this call. That key can differ from the day-suffixed keys
     * the run lists were loaded from if the date has changed since startup.
     */
    fun setPushRunList(value: LinkedBlockingDeque<PushType>) {
        pushGameRunList = value
        c_2.A(KEY_PUSH_RUN_LIST + DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd"), value)
    }

    /**
     * Persists the last reminder time. The reminder start, end and margin fields have no setter in
     * this object.
     */
    fun setHealthyWaterRewindLastTime(value: Long) {
        healthyWaterRewindLastTime = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_HEALTHY_WATER_REWIND_LAST_TIME, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLastMainCheckVersion(value: Long) {
        lastMainCheckVersion = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LAST_MAIN_CHECK_VERSION, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores whatever Long it is given, with no check against the previous value.
     */
    fun setLastPushTime(value: Long) {
        lastPushTime = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LAST_PUSH_TIME, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLastPushUseStep(value: Int) {
        lastPushUseStep = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LAST_PUSH_USE_STEP, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like setLastPushTime, it takes the value as given with no ordering check.
     */
    fun setLastTimingPushTime(value: Long) {
        lastTimingPushTime = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LAST_TIMING_PUSH_TIME, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setUpdateTaskCompleteTime(value: Long) {
        updateTaskCompleteTime = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_UPDATE_TASK_COMPLETE_TIME, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes only to the default MMKV and skips the c_2.g instance that most other setters prefer.
     */
    fun setLastUseLang(value: String?) {
        lastUseLang = value
        try {
            MMKV.defaultMMKV().encode(KEY_LAST_USE_LANG, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setNeverDeniedStepPermission(value: Boolean) {
        isNeverDeniedStepPermission = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_IS_NEVER_DENIED_STEP_PERMISSION, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the new absolute count, so an increment must read pushCount and pass the new total.
     */
    fun setPushCount(value: Int) {
        pushCount = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_PUSH_COUNT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setNormalRedEnvelopesIsPush(value: Boolean) {
        normalRedEnvelopesIsPush = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_NORMAL_RED_ENVELOPES_IS_PUSH, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also an absolute count. Nothing in this object resets it when a push is clicked.
     */
    fun setPushShowNoClickCount(value: Int) {
        pushShowNoClickCount = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_PUSH_SHOW_NO_CLICK_COUNT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setShareAppCount(value: Int) {
        shareAppCount = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_SHARE_APP_COUNT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like setLastUseLang, this writes straight to the default MMKV rather than c_2.g.
     */
    fun setShowNewUserGuidStep(value: Int) {
        showNewUserGuidStep = value
        try {
            MMKV.defaultMMKV().encode(KEY_SHOW_NEW_USER_GUID_STEP, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing -1 returns the field to the unset state described on stepTaskType.
     */
    fun setStepTaskType(value: Int) {
        stepTaskType = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_STEP_TASK_TYPE, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overwrites the count. Nothing in this object resets it when the day changes.
     */
    fun setTodayViewAdCount(value: Int) {
        todayViewAdCount = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_TODAY_VIEW_AD_COUNT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the stored amount rather than adding to it. adRevenueAll has no matching setter
     * here.
     */
    fun setAdRevenueTroas(value: Double) {
        adRevenueTroas = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_AD_REVENUE_TROAS, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setExchangeStepCount(value: Int) {
        exchangeStepCount = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_EXCHANGE_STEP_COUNT, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFirstOpenNotice(isFirstOpen: Boolean) {
        firstOpenNotice = isFirstOpen
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_FIRST_OPEN_NOTICE, isFirstOpen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Night mode, switched on the Me tab. */
    @JvmField var darkModeEnabled: Boolean = c_2.f.d("key_dark_mode_enabled", false, true)

    /** Whether the user already rated the app from the score guide. */
    @JvmField var hasRated: Boolean = c_2.f.d("key_has_rated", false, true)

    /** Progress of the income and earning guides; 4 means done. */
    @JvmField var incomeGuideStep: Int = c_2.f.h("key_income_guide_step", 0, false)

    /**
     * There is no setter here, unlike incomeGuideStep, so progress assigned to this field is lost
     * on restart.
     */
    @JvmField var earningGuideStep: Int = c_2.f.h("key_earning_guide_step", 0, false)

    /**
     * Uses the same literal key as the incomeGuideStep initializer, so both must change together.
     */
    fun setIncomeGuideStep(value: Int) {
        incomeGuideStep = value
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_income_guide_step", value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
