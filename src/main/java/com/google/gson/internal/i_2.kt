/*
 * Collects app-wide helpers in the companion object of a Gson ObjectConstructor whose construct
 * hands out a fresh empty ArrayDeque. Login state flows through MMKV: getToken, getUser and
 * getThirdLogin parse stored JSON with Gson, the last two caching in currentUser and thirdLogin.
 * updateAuthResp compares the stored account with an incoming one, switches the per-user MMKV
 * store, hands the response to c_2.f.v and resets that cache, so later reads see the new account.
 * Other groups map the system locale to server language codes and set launcher badges by device
 * brand. The rest are numeric, calendar and collection helpers, RSA signature checks with a key
 * fetch from the Facebook openid keys document, and continuation-level coroutine plumbing.
 */
package com.google.gson.internal

import account.UserDataCleaner
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.async.AsyncExecutor
import app.bootstrap.AppInitProvider
import app.event2.EventConfig
import app.event2.EventManager
import app.event2.UserLoginTask
import app.locale.LocaleHelper
import app.network.config.ApiClient
import app.permission.AppPrefs
import com.landator.network.center.entity.BaseResponse
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.firebase.analytics.FirebaseAnalytics
import com.velteZa.lucky.model.ThirdLogin
import com.velteZa.lucky.model.User
import com.velteZa.lucky.network.entity.req.InitReq
import com.velteZa.lucky.network.entity.resp.AuthResp
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import com.tencent.mmkv.MMKV
import event.UserChangedEvent
import analytics.CancelledHandler
import analytics.f0_2
import analytics.u_2
import json.GsonHelper
import luckywheel.LuckyWheelView
import com.facebook.FacebookSdk
import app.device.CommonStore
import stepservice.StepService
import concurrency.Symbol
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Delay
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * 封装一些常用的工具类
 */
class i_2 : ObjectConstructor<Any> {

    /**
     * Each call returns a new, empty ArrayDeque, so two objects built through this constructor
     * never share one deque.
     */
    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }

    companion object {

        /**
         * Cache for getUser: while non-null it is returned without touching MMKV; updateAuthResp
         * sets it to null and reloads it after saving a new login.
         */
        @JvmField
        var currentUser: User? = null

        /**
         * Cache for getThirdLogin, also replaced directly by saveThirdLogin; once set it is served
         * without re-reading the stored JSON.
         */
        @JvmField
        var thirdLogin: ThirdLogin? = null

        @JvmField
        var enabledState: Boolean = false

        @JvmField
        var checkedState: Boolean = false

        @JvmField
        val resumeToken = Symbol("RESUME_TOKEN")

        /**
         * 获取当前的token
         */
        @JvmStatic
        fun getToken(): String {
            // The token starts empty and stays empty when nothing is stored, when the stored JSON
            // fails to parse or when the parsed response has no token. The inner try keeps json as
            // the empty string on an MMKV failure; Gson yields null for empty input, so that path
            // ends with no user rather than an exception.
            var token = ""
            val user = try {
                var json = ""
                try {
                    val stored = MMKV.defaultMMKV().decodeString("key_auth_model_20221205")
                    if (stored != null) {
                        json = stored
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                GsonHelper.getGson().fromJson(json, AuthResp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (user != null && user.token != null) {
                token = user.token
            }
            c_2.p("TOKEN $token")
            return token
        }

        /**
         * 当前用户信息
         */
        @JvmStatic
        fun getUser(): User? {
            // A non-null cache is returned without reading storage; a null cache always triggers a
            // fresh read, so while no user is stored every call reads MMKV again.
            if (currentUser != null) {
                c_2.p("User $currentUser")
                return currentUser
            }
            val user = try {
                var json = ""
                try {
                    val stored = MMKV.defaultMMKV().decodeString("key_auth_model_20221205")
                    if (stored != null) {
                        json = stored
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                GsonHelper.getGson().fromJson(json, AuthResp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Only the nested user of the stored response is cached; getToken reads the token from
            // storage on its own each time.
            currentUser = user?.user
            c_2.p("User $currentUser")
            return currentUser
        }

        @JvmStatic
        fun getThirdLogin(): ThirdLogin? {
            // Same read-then-cache pattern as getUser, but from the key_third_auth_model entry and
            // parsed straight into ThirdLogin.
            if (thirdLogin != null) {
                c_2.p("ThirdLoginUser $thirdLogin")
                return thirdLogin
            }
            val loginUser = try {
                var json = ""
                try {
                    val stored = MMKV.defaultMMKV().decodeString("key_third_auth_model")
                    if (stored != null) {
                        json = stored
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                GsonHelper.getGson().fromJson(json, ThirdLogin::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            thirdLogin = loginUser
            c_2.p("ThirdLoginUser $thirdLogin")
            return thirdLogin
        }

        @JvmStatic
        fun isLoggedInUser(): Boolean {
            // True whenever a third-party login is cached or stored, whatever getUser finds.
            return getThirdLogin() != null
        }

        /**
         * 是否用户已经登陆
         */
        @JvmStatic
        fun isLoggedIn(): Boolean {
            // getUser is called twice; the first call fills the cache, so the second returns it
            // directly. With no user the left side is true (null differs from 0L) and the right
            // side makes the result false; a user with id 0 also gives false.
            return getUser()?.id != 0L && getUser() != null
        }

        /**
         * 保存三方登录数据
         */
        @JvmStatic
        fun saveThirdLogin(user: ThirdLogin?) {
            // The login is handed to c_2.f.v under key_third_auth_model and the cache is replaced,
            // so the next getThirdLogin returns this object without reading storage.
            c_2.f.v("key_third_auth_model", user, true)
            this.thirdLogin = user
            val userId = getUser()?.id.toString()
            val tracker = EventManager.instance
            val context = tracker.context
            val config = EventConfig.instance
            // The previous id is read before userId is overwritten, so UserLoginTask receives both
            // the new and the old value.
            val previousUserId = config.getUserId()
            config.userId = userId
            if (!TextUtils.isEmpty(userId)) {
                CommonStore.putString("event_userId", userId)
            }
            // UserLoginTask is queued on AsyncExecutor only while EventManager.sdkInitialized is
            // false; otherwise only the config, the CommonStore entry and the Firebase user id are
            // updated.
            if (!EventManager.sdkInitialized) {
                AsyncExecutor.execute(UserLoginTask(tracker, context, userId, previousUserId))
            }
            FirebaseAnalytics.getInstance(AppInitProvider.application).setUserId(userId)
        }

        /**
         * 将不同的语言 转为后台指定的格式
         */
        @JvmStatic
        fun getLanguageCode(): String {
            // Returns empty when no system locale is available. For Chinese, the script suffix in
            // Locale.toString decides first: zh_TW_#Hant gives zh_TW and zh_CN_#Hans gives zh_CN.
            // A Chinese locale without a script falls through to mapLanguage like every other
            // language.
            val locale = LocaleHelper.getSystemLocale()
            if (locale == null) return ""
            var language = locale.language
            var country = LocaleHelper.getSystemLocale().country

            if ("zh" == language) {
                if (locale.toString().endsWith("_#Hant")) //繁体中文
                    return "${language}_TW"

                return if (locale.toString().endsWith("_#Hans")) //简体中文
                    "${language}_CN"
                else {
                    country = mapLanguage(language, country)
                    country
                }
            } else {
                country = mapLanguage(language, country)
                return country
            }

        }


        @JvmStatic
        fun mapLanguage(language: String, country: String): String {
            // Country is checked before language, so a listed country forces ru whatever the
            // language: en with UA gives ru. Otherwise zh with CN or TW gives zh_CN or zh_TW,
            // several languages get server-specific codes (ko gives kr, ja gives jp, pt gives
            // pt_br), and any unlisted language is returned unchanged, so en gives en.
            return if (("AM".equals(country) || "GE".equals(country) || "UA".equals(country) || "TJ".equals(country) || "KZ".equals(
                    country
                )
                        || "BY".equals(country) || "AZ".equals(country) || "TM".equals(country) || "KG".equals(
                    country
                )
                        || "ru".equals(language, ignoreCase = true))
            ) {
                "ru"
            } else if ("zh" == language && "CN" == country) {
                "zh_CN"
            } else if ("zh" == language && "TW" == country) {
                "zh_TW"
            } else if ("ko" == language) {
                "kr"
            } else if ("in" == language) {
                "id"
            } else if ("ja" == language) {
                "jp"
            } else if ("ar" == language) {
                "arb"
            } else if ("vi" == language) {
                "vn"
            } else if ("ua" == language) {
                "uk"
            } else if ("pt" == language) {
                "pt_br"
            } else if ("es" == language) {
                "es_la"
            } else if ("fil" == language) {
                "tl"
            } else language
        }

        /**
         * 判断是否是数字
         */
        @JvmStatic
        fun isDigits(string: String): Boolean {
            // matches needs the whole input to fit, and the star allows zero digits: 123 gives
            // true, 12a gives false and the empty string gives true.
            val pattern = Pattern.compile("[0-9]*")
            return pattern.matcher(string).matches()
        }

        /**
         * 获取设备的宽度
         */
        @JvmStatic
        fun getDisplayWidth(context: Context): Int {
            // The width comes from Resources.getSystem, so it does not depend on the passed
            // context.
            val dm = Resources.getSystem().getDisplayMetrics()
            return dm.widthPixels
        }

        /**
         * 获取设备的高度
         */
        @JvmStatic
        fun getDisplayHeight(context: Context): Int {
            // As in getDisplayWidth, the height comes from Resources.getSystem rather than from
            // the context.
            val dm = Resources.getSystem().getDisplayMetrics()
            return dm.heightPixels
        }

        /**
         * 计算 view 顶部到屏幕底部的距离占 view 高度的比例
         */
        @JvmStatic
        fun getScrollPercent(view: View): Float {
            // A view with zero height returns 0, which also keeps the division below from dividing
            // by zero.
            var percent = 0F
            if (view.height != 0) {
                val screenPosition = IntArray(2)
                view.getLocationOnScreen(screenPosition)
                val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val screenHeight = if (windowManager == null) {
                    -1
                } else {
                    val point = Point()
                    // getRealSize reports the full display size; without a WindowManager the
                    // height is taken as -1.
                    windowManager.defaultDisplay.getRealSize(point)
                    point.y
                }
                // Example: screen height 2000, view top at 1500 and height 1000 give (2000 - 1500)
                // / 1000 = 0.5; a top at 500 with the same height gives 1.5, so results above 1
                // are possible.
                percent =
                    (screenHeight - screenPosition[1] + 0)
                        .toFloat() / (view.height * 1f)
                c_2.p("parcent $percent")
            }
            return percent
        }

        /**
         * 获取液晶屏密度
         */
        @JvmStatic
        fun getDisplayMetrics(): DisplayMetrics {
            return android.content.res.Resources.getSystem().displayMetrics
        }

        /**
         * 一英寸 = 2.54厘米
         */
        @JvmStatic
        fun centimeter2Inch(value: Float, from: Int, to: Int): Float {
            // Equal unit codes return the value unchanged; from 0 multiplies by 0.3937 and any
            // other code divides by it, so 10 from 0 gives 3.937 and 3.937 from 1 gives 10.
            return when {
                from == to -> value
                from == 0 -> {
                    value * 0.3937F
                }
                else -> {
                    value / 0.3937F
                }
            }
        }

        @JvmStatic
        fun inch2centimeter(value: Float, from: Int, to: Int): Float {
            // Same shape with 2.2046: from 0 multiplies and any other from divides, so 1 from 0
            // gives 2.2046.
            return when {
                from == to -> value
                from == 0 -> {
                    value * 2.2046f
                }
                else -> {
                    value / 2.2046f
                }
            }
        }

        @JvmStatic
        fun getSuperTypeArgument(obj: Any): Type {
            // Reads the first type argument of the object's direct generic superclass: an instance
            // of Foo : Base<String>() gives String. A superclass without type arguments makes the
            // cast throw ClassCastException.
            return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        }


        @JvmStatic
        fun setMiuiBadge(context: Context, notification: Notification?): Boolean {
            // result reports whether the second block ran without throwing, so it is true both
            // when the reflection path succeeded and when the broadcast fallback was sent.
            var result = false
            var success = false
            try {
                // The class is loaded by name at run time; if it or either field is missing, or
                // notification is null and the !! throws, success stays false and the broadcast
                // below is used instead.
                val miuiNotificationClass = Class.forName("android.app.MiuiNotification")
                val miuiNotification = miuiNotificationClass.newInstance()
                val field = miuiNotification.javaClass.getDeclaredField("messageCount")
                field.setAccessible(true)
                field.set(miuiNotification, 1)
                val extraNotificationField =
                    notification!!.javaClass.getField("extraNotification")
                extraNotificationField.setAccessible(true)
                extraNotificationField[notification] = miuiNotification
                success = true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                if (!success) {
                    // The fallback names the app as package/launcher-activity and always sends a
                    // count of 1.
                    val localIntent = Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
                    localIntent.putExtra("android.intent.extra.update_application_component_name",
                        (context.getPackageName() + "/" + getLaunchActivityName(context)))
                    localIntent.putExtra("android.intent.extra.update_application_message_text",
                        1.toString())
                    // From API 26 the broadcast is limited to the app's own package.
                    if (Build.VERSION.SDK_INT >= 26) {
                        localIntent.setPackage(context.getPackageName())
                    }
                    context.sendBroadcast(localIntent)
                }
                result = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return result
        }

        @JvmStatic
        fun getLaunchActivityName(context: Context): String? {
            // Builds the MAIN/LAUNCHER intent for this package and resolves it with
            // MATCH_DEFAULT_ONLY, retrying with no flags when that finds nothing.
            val packageManager = context.getPackageManager()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setPackage(context.getPackageName())
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            var className: String? = null
            var info: ResolveInfo? = null
            try {
                info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (info == null) {
                    info = packageManager.resolveActivity(intent, 0)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Returns null when nothing resolves, when resolution throws or when the match has no
            // activityInfo; the badge helpers treat an empty result as nothing to change and
            // return false.
            if (info != null) {
                className = if (info.activityInfo != null) {
                    info.activityInfo.name
                } else {
                    null
                }
            }
            return className
        }

        /**
         * 系统启动器更换角标
         *
         * @param context      上下文
         * @param notification 通知
         *
         * @return true  设置成功 ， false 设置失败
         */
        @JvmStatic
        fun setBadge(context: Context?, notification: Notification?): Boolean {
            // A null context returns false. The lowercased brand picks one launcher-specific path,
            // each setting a count of 1. Unlisted brands return false, and an Exception escaping a
            // branch is dropped, leaving result as set so far.
            var result = false
            if (context == null) return result
            try {
                val manufacturer = Build.BRAND.lowercase(Locale.getDefault())
                when (manufacturer) {
                    "lenovo" -> {
                        result = try {
                            val bundle = Bundle()
                            bundle.putStringArrayList("app_shortcut_custom_id", ArrayList<String>())
                            bundle.putInt("app_badge_count", 1)
                            // Success here means the provider call returned a non-null Bundle.
                            val extras =
                                context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                                    "setAppBadgeCount", null, bundle)
                            extras != null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    }
                    "oppo" -> {
                        result = try {
                            val bundle = Bundle()
                            bundle.putInt("app_badge_count", 1)
                            // The provider's reply is not checked; the branch reports true
                            // whenever the call does not throw.
                            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                                "setAppBadgeCount", 1.toString(), bundle)
                            true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                    }
                    "honor", "huawei" -> result = setHuaweiBadge(context)
                    "samsung" -> result = setSamsungBadge(context)
                    "zte" -> {
                        // This branch has no inner try, so a failing provider call reaches the
                        // outer catch and the method returns false.
                        val className = getLaunchActivityName(context)
                        if (TextUtils.isEmpty(className)) {
                            return false // 不变更
                        }
                        val bundle = Bundle()
                        bundle.putInt("app_badge_count", 1)
                        bundle.putString("app_badge_component_name", className)
                        context.getContentResolver().call(Uri.parse("content://com.android.launcher3.cornermark.unreadbadge"),
                            "setAppUnreadCount", null, bundle)
                        result = true
                    }
                    "vivo" -> result = setVivoBadge(context)
                    "htc" -> result = setHtcBadge(context)
                    "xiaomi" -> result = setMiuiBadge(context, notification)
                    else -> {
                        // 这种情况直接返回 false 即可
                    }
                }
            } catch (throwable: Exception) {
            }
            return result
        }

        /**
         * htc 手机启动器 更换角标
         *
         * @param context 上下文
         *
         * @return true  设置成功  false 设置失败
         */
        @JvmStatic
        fun setHtcBadge(context: Context): Boolean {
            var flag: Boolean
            try {
                // Returns false when the package has no launch intent or that intent has no
                // component.
                val launchIntent = context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName())
                val component: ComponentName = launchIntent?.component ?: return false

                //调用HTC Sense UI 提供的Intent,切换角标数字
                val intent1 = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                intent1.putExtra("com.htc.launcher.extra.COMPONENT", component.flattenToShortString())
                intent1.putExtra("com.htc.launcher.extra.COUNT", 1)
                if (Build.VERSION.SDK_INT >= 26) {
                    intent1.setPackage(context.getPackageName());
                }
                context.sendBroadcast(intent1)

                // A second broadcast carries the package name and the same count; flag becomes
                // true only after both sends return.
                val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                intent2.putExtra("packagename", component.packageName)
                intent2.putExtra("count", 1)
                if (Build.VERSION.SDK_INT >= 26) {
                    intent2.setPackage(context.getPackageName());
                }
                context.sendBroadcast(intent2)
                flag = true
            } catch (th: Throwable) {
                th.printStackTrace()
                flag = false
            }
            return flag
        }

        /**
         * vivo 手机更换角标
         *
         * @param context 上下文
         *
         * @return true  设置成功  false 设置失败
         */
        @JvmStatic
        fun setVivoBadge(context: Context): Boolean {
            var flag: Boolean
            flag = try {
                // An empty launcher class aborts with false before anything is sent; otherwise
                // true means the broadcast was sent, not that any launcher handled it.
                val className = getLaunchActivityName(context)
                if (TextUtils.isEmpty(className)) {
                    return false; // 不变更
                }
                val intent1 = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                intent1.putExtra("packageName", context.getPackageName())
                intent1.putExtra("className", className)
                intent1.putExtra("notificationNum", 1)
                if (Build.VERSION.SDK_INT >= 26) {
                    intent1.setPackage(context.getPackageName());
                }
                context.sendBroadcast(intent1);
                true
            } catch (th: Throwable) {
                th.printStackTrace()
                false
            }
            return flag
        }

        /**
         * 华为 或 荣耀 手机更换角标
         *
         * @param context 上下文
         *
         * @return true  设置成功  false 设置失败
         */
        @JvmStatic
        fun setHuaweiBadge(context: Context): Boolean {
            var result = false
            try {
                // The badge is set through the Huawei launcher content provider with package,
                // launcher class and a count of 1; true only reports that the call returned
                // without an Exception.
                val className = getLaunchActivityName(context)
                if (TextUtils.isEmpty(className)) {
                    return false // 不变更
                }
                val bundle = Bundle()
                bundle.putString("package", context.getPackageName())
                bundle.putString("class", className)
                bundle.putInt("badgenumber", 1) //设置未读信息的数量
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle)
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * 三星 或 其它 安卓系统 手机更换角标
         *
         * @param context 上下文
         *
         * @return true  设置成功  false 设置失败
         */
        @JvmStatic
        fun setSamsungBadge(context: Context): Boolean {
            var result = false
            try {
                // Like the other helpers, returns false early when no launcher activity resolves
                // and true once sendBroadcast returns; any Throwable gives false.
                val className = getLaunchActivityName(context)
                if (TextUtils.isEmpty(className)) {
                    return false; // 不变更
                }
                val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                intent.putExtra("badge_count", 1);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", className);
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setPackage(context.getPackageName());
                }
                context.sendBroadcast(intent)
                result = true
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            return result
        }


        /**
         * 单位转化
         */
        @JvmStatic
        fun dpToPx(view: View, dp: Int): Int {
            // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28. Any Exception gives 0.
            try {
                val scale: Float = view.resources.displayMetrics.density
                return (dp * scale + 0.5f).toInt()
            } catch (e: Exception) {
                return 0
            }

        }

        /**
         * 单位转化 dp ->px
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            // Same rounding as the View overload, reading density from the context's resources.
            try {
                val scale: Float = context.resources.displayMetrics.density
                return (dp * scale + 0.5f).toInt()
            } catch (e: Exception) {
                return 0
            }

        }

        /**
         * 读取保存的 long 值，读取失败时返回默认值
         */
        @JvmStatic
        fun readLong(key: String?, default: Long): Long {
            // A null or empty key and any failure inside CommonStore all return the given default.
            if (TextUtils.isEmpty(key)) {
                return default
            }
            return try {
                CommonStore.getInstance().decodeLong(key, default)
            } catch (ignored: Throwable) {
                default
            }
        }

        /**
         * 保存 long 值
         */
        @JvmStatic
        fun setSavedFlagIfChanged(key: String?, flag: Long): Boolean {
            // Returns false for an empty key or on failure; otherwise whatever CommonStore's
            // encode returns.
            if (TextUtils.isEmpty(key)) {
                return false
            }
            return try {
                CommonStore.getInstance().encode(key, flag)
            } catch (ignored: Throwable) {
                false
            }
        }

        @JvmStatic
        fun clearKey(key: String?) {
            // Empty keys are ignored and failures are swallowed, so callers get no signal either
            // way.
            if (TextUtils.isEmpty(key)) {
                return
            }
            try {
                CommonStore.getInstance().removeValueForKey(key)
            } catch (ignored: Throwable) {
            }
        }


        @JvmStatic
        fun getYear(): Int {
            // Uses a Calendar in the default time zone and locale.
            return Calendar.getInstance()[Calendar.YEAR]
        }

        @JvmStatic
        fun postToMain(runnable: Runnable) {
            // Posting with zero delay always queues the runnable, so it runs on a later main-loop
            // pass even when called from the main thread.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
        }


        @JvmStatic
        fun isApiSuccess(): Boolean {
            // execute runs the init call on the calling thread and blocks until it finishes. Only
            // IOException is caught; other exceptions propagate. Success needs a body with code 0,
            // after which its data goes through updateAuthResp, whose return value is ignored
            // here.
            val baseAuth: BaseResponse<AuthResp>? = try {
                ApiClient.service.initCall(InitReq(getLoginType())).execute().body()
            } catch (e: java.io.IOException) {
                e.printStackTrace()
                null
            }
            if (baseAuth != null && baseAuth.code == 0) {
                updateAuthResp(baseAuth.data)
                return true
            }
            return false
        }


        /**
         * 更新当前的用户登陆信息
         */
        @JvmStatic
        fun updateAuthResp(authResp: AuthResp?): Boolean {
            c_2.p("User updateAuthResp 1", "StepLog")
            var result = true
            // A null response changes nothing and returns true.
            if (authResp != null) {

                c_2.p("User updateAuthResp 2", "StepLog")
                // 按用户 id 切换用户专属的 MMKV 实例
                val mmapId = "mmkv_" + authResp.user.id
                // The store is reopened only when none is held or the id differs, so repeated
                // logins of the same account reuse the open one; a user with id 42 opens mmkv_42.
                if (c_2.g == null || mmapId != c_2.userMmapId) {
                    c_2.userMmapId = mmapId
                    c_2.g = MMKV.mmkvWithID(mmapId)
                }
                // The stored response is read before c_2.f.v is handed the new one below, so the
                // comparison is between the previous and the incoming account.
                val user = try {
                    var json = ""
                    try {
                        val stored = MMKV.defaultMMKV().decodeString("key_auth_model_20221205")
                        if (stored != null) {
                            json = stored
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    GsonHelper.getGson().fromJson(json, AuthResp::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A different stored user id means an account switch. Listeners get a
                // UserChangedEvent, cached data and tables are cleared, and the method returns
                // false. A first login with nothing stored counts as the same user and returns
                // true.
                if (user != null && user.user.id != authResp.user.id) {
                    val resetEvent = UserChangedEvent()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                        .postEvent(UserChangedEvent::class.java.name, resetEvent)
                    UserDataCleaner.clearCache()
                    UserDataCleaner.clearTables()
                    result = false
                } else {
                    result = true
                }
                // The step service is asked to sync on every non-null response, whether or not the
                // account changed.
                StepService.StepServiceHelper.sendAction(AppInitProvider.application, StepService.StepServiceHelper.Action.SYNC)

                // Only userType 1 enables online earning; the flag goes to AppPrefs and to the
                // per-user store, or to the default store when none is open.
                val onlineEarning = authResp.user.userType == 1
                AppPrefs.onlineEarning = onlineEarning
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode("key_online_earning", onlineEarning)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                c_2.p("User data${authResp.user}")
                c_2.f.v("key_auth_model_20221205", authResp, true)
                // Clearing the cache after the save makes the following getUser read storage, so
                // currentUser is rebuilt instead of holding the previous account.
                currentUser = null
                getUser()
            }

            return result
        }

        @JvmStatic
        fun readAll(rd: Reader): String {
            // Reads one char at a time until read returns -1; the reader is not closed here, so
            // the caller owns it.
            val sb = StringBuilder()
            var cp: Int
            while (rd.read().also { cp = it } != -1) {
                sb.append(cp.toChar())
            }
            return sb.toString()
        }

        /**
         * 把脚本插入 HTML，注释区间内的标签不参与匹配
         */
        @JvmStatic
        fun injectScript(scriptContent: String, html: String): String {
            val scriptTag = "<script type=\"text/javascript\">$scriptContent</script>"
            // Empty html throws IllegalArgumentException before any scanning.
            require(html.isNotEmpty()) { "HTML is null or empty" }
            // Each range holds the index of <!-- and the index where --> begins; an unclosed
            // comment runs to the end of the text. Example: <!--a-->x yields [0, 5] and scanning
            // resumes at 8.
            val commentRanges = ArrayList<IntArray>()
            val length = html.length
            var index = 0
            while (index < length) {
                val commentStart = html.indexOf("<!--", index)
                if (commentStart >= 0) {
                    val commentEnd = html.indexOf("-->", commentStart)
                    if (commentEnd >= 0) {
                        commentRanges.add(intArrayOf(commentStart, commentEnd))
                        index = commentEnd + 3
                        continue
                    }
                    commentRanges.add(intArrayOf(commentStart, length))
                }
                // Reached when no further comment opener exists or after an unclosed one was
                // recorded; either ends the scan.
                index = length
            }
            val ranges = commentRanges.toTypedArray()
            // Capacity covers the html, the tag and 16 spare chars.
            val builder = StringBuilder(scriptTag.length + html.length + 16)
            // The e0.b_2 calls are tried in this fixed order with the same builder and comment
            // ranges, and the first that returns true supplies the result. If every call returns
            // false, the tag is placed before the whole html.
            return if (e0.b_2.c(html, builder, e0.b_2.b, scriptTag, ranges)
                || e0.b_2.b(html, builder, e0.b_2.a, scriptTag, ranges)
                || e0.b_2.c(html, builder, e0.b_2.d, scriptTag, ranges)
                || e0.b_2.b(html, builder, e0.b_2.c, scriptTag, ranges)
                || e0.b_2.c(html, builder, e0.b_2.f, scriptTag, ranges)
                || e0.b_2.b(html, builder, e0.b_2.e, scriptTag, ranges)
                || e0.b_2.b(html, builder, e0.b_2.g, scriptTag, ranges)
            ) builder.toString() else scriptTag + html
        }

        @JvmStatic
        fun listOfAll(vararg elements: Any?): List<Any?> {
            // asList wraps the vararg array in argument order; no arguments give the shared empty
            // list.
            return if (elements.size > 0) elements.asList() else emptyList<Any?>()
        }

        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)

        @JvmStatic
        fun nonEmptyOrSingle(list: List<Any?>): List<Any?> {
            // Zero and one elements become the compact empty and singleton lists; larger lists are
            // returned as the same instance.
            return when (list.size) {
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        @JvmStatic
        infix fun Int.downTo(that: Int): IntProgression = IntProgression.fromClosedRange(this, that, -1)

        @JvmStatic
        fun IntProgression.step(step: Int): IntProgression {
            // Keeps direction and bounds but replaces the step size: (10 downTo 1).step(3) becomes
            // fromClosedRange(10, 1, -3), that is 10, 7, 4, 1. A zero or negative argument throws.
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(this.first, this.last, if (this.step > 0) step else -step)
        }

        @JvmStatic
        fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
            // A context without a Job is left untouched.
            context[Job]?.cancel(cause)
        }


        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            // Zero or negative levels throw IllegalArgumentException; 1 and above return normally.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        fun setLuckyWheelResult(luckyWheelView: LuckyWheelView, playBean: LuckyWheelPlayBean) {
            // playBean is set before the listener runs, so the listener can read it from the view;
            // with no listener only the field changes.
            luckyWheelView.playBean = playBean
            luckyWheelView.resultListener?.onResult(playBean.coins, playBean.isFromAd)
        }

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> = if (elements.isEmpty()) ArrayList() else ArrayList(
            elements.asList())

        /**
         * The failure is boxed as Any so untyped callers can pass it to throwOnFailure or
         * wrapResult.
         */
        @JvmStatic
        fun failure(exception: Throwable): Any = Result.failure<Any?>(exception)

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // Only a boxed Result is checked: a failure rethrows its exception, while a success or
            // any other value returns normally.
            if (result is Result<*>) result.getOrThrow()
        }

        @JvmStatic
        fun wrapModulo(number: Int, start: Int, step: Int): Int {
            when {
                step > 0 -> {
                    if (number < start) {
                        return start - (start.mod(step) - number.mod(step)).mod(step)
                    }
                }
                step < 0 -> {
                    val negativeStep = -step
                    if (number > start) {
                        return start + (number.mod(negativeStep) - start.mod(negativeStep)).mod(negativeStep)
                    }
                }
                else -> {
                    throw IllegalArgumentException("Step is zero.")
                }
            }
            return start
        }


        @JvmStatic
        fun randomInRange(range: IntRange): Int {
            val random = Random.Default
            // An empty range has nothing to pick from and throws.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            // last + 1 would overflow when last is Int.MAX_VALUE. In that case the bounds are
            // shifted down by one and the result is shifted back up. A range covering every int
            // uses random.nextInt().
            return if (last < Int.MAX_VALUE) {
                random.nextInt(range.first, last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                random.nextInt(range.first - 1, last) + 1
            } else {
                random.nextInt()
            }
        }

        @JvmStatic
        fun rangeOrEmpty(start: Int, end: Int): IntRange {
            // end is exclusive: rangeOrEmpty(0, 5) gives 0..4. An end of Int.MIN_VALUE returns
            // EMPTY because end - 1 would wrap to Int.MAX_VALUE.
            if (end <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(start, end - 1)
        }

        /**
         * 三方登录类型，未登录时为 0
         */
        @JvmStatic
        fun getLoginType(): Int {
            // Falls back to 0 when getThirdLogin finds no login; isApiSuccess sends this value in
            // its init request.
            return getThirdLogin()?.type ?: 0
        }

        /**
         * 获取月份
         */
        @JvmStatic
        fun getMonth(): Int {
            // Calendar months count from 0, so 1 is added to give 1 to 12.
            return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
        }


        /**
         * 获取日期
         */
        @JvmStatic
        fun getDayOfMonth(): Int {
            return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        }

        @JvmStatic
        fun ensureActive(job: Job) {
            // Throws the job's CancellationException once it is no longer active; returns normally
            // otherwise.
            job.ensureActive()
        }

        @JvmStatic
        fun ensureActiveContext(context: CoroutineContext) {
            // A context without a Job never throws here.
            context[Job]?.let { ensureActive(it) }
        }

        @JvmStatic
        fun addSuppressed(cause: Throwable, exception: Throwable) {
            // Skips self-suppression, which Throwable.addSuppressed rejects with
            // IllegalArgumentException.
            if (cause !== exception) {
                cause.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun daysInMonth(year: Int, month: Int): Int {
            // Months are 1 to 12; anything else, including the 0 that dayOfWeek passes, gives 0.
            // February is leap when the year is divisible by 4 but not by 100, or divisible by
            // 400, so year 100 gives 28 and year 400 gives 29.
            return when (month) {
                1 -> 31
                3 -> 31
                5 -> 31
                7 -> 31
                8 -> 31
                10 -> 31
                12 -> 31
                4 -> 30
                6 -> 30
                9 -> 30
                11 -> 30
                2 ->
                    if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                        29
                    } else {
                        28
                    }
                else -> 0
            }
        }

        @JvmStatic
        fun dayOfWeek(year: Int, month: Int, day: Int): Int {
            // Counts days from a fixed start: the months before month (the loop also visits 0,
            // which adds nothing), plus day, plus one per earlier year since 365 leaves 1 modulo
            // 7, plus the leap days before year. Example: year 1, month 1, day 1 gives 0 + 1 + 0 =
            // 1. The result lies in 0 to 6.
            var days = 0
            for (i in 0..month - 1) {
                days += daysInMonth(year, i)
            }
            days += day
            val y = year - 1
            days += y + y / 4 - y / 100 + y / 400

            return days % 7
        }

        @JvmStatic
        fun clampPercent(value: Float): Float {
            // Values outside 0 to 100 are clamped, so -5 gives 0 and 150 gives 100; NaN fails both
            // tests and is returned as is.
            if (value < 0.0F) {
                return 0.0F
            }
            if (value > 100.0F) {
                return 100.0F
            }
            return value
        }

        @JvmStatic
        fun coerceInRange(value: Int, maximumValue: Int): Int {
            // The range is 0 to maximumValue and a negative maximum throws; value 12 with maximum
            // 10 gives 10, and -3 gives 0.
            if (maximumValue < 0) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum 0.")
            }
            if (value < 0) {
                return 0
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        /**
         * A u_2 becomes a Result failure holding its a field; any other value passes through
         * unchanged.
         */
        @JvmStatic
        fun unwrapFailure(result: Any?): Any? = if (result is u_2) failure(result.a) else result

        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
            return executor.asCoroutineDispatcher()
        }

        @JvmStatic
        fun newJob(): CompletableJob {
            // Job(null) has no parent, so completing or cancelling it affects no other job.
            return Job(null)
        }

        @JvmStatic
        fun requireNonNullProvides(result: Any?): Any? {
            // Throws NullPointerException with this message on null; otherwise returns the same
            // object.
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method")
            return result
        }

        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            // printStackTrace writes the trace and its causes into the StringWriter; the flush
            // makes sure the PrintWriter has passed everything on before reading.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        @JvmStatic
        fun PublicKey.verifySignature(data: String, signature: String): Boolean {
            // Data is encoded as UTF-8 and the signature decoded with the URL-safe Base64
            // alphabet. Any Exception, such as malformed Base64 or a key unsuitable for RSA,
            // yields false instead of throwing.
            return try {
                val dataBytes = data.toByteArray(Charsets.UTF_8)
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                val signatureInstance = Signature.getInstance("SHA256withRSA")
                signatureInstance.initVerify(this)
                signatureInstance.update(dataBytes)
                signatureInstance.verify(signatureBytes)
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun String.parsePublicKey(): PublicKey {
            // Strips newlines and the PEM header and footer, leaving Base64 of an X.509
            // SubjectPublicKeyInfo; text that fails to decode or is not an RSA key throws from
            // decode or generatePublic.
            val publicKeyContent = this
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")

            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyContent, Base64.DEFAULT))
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * 在后台线程拉取 kid 对应的公钥，最多等待 5 秒
         */
        @JvmStatic
        fun String.fetchKeyForKid(): String? {
            // The keys URL is built from the domain FacebookSdk reports. The result crosses
            // threads through a Ref.ObjectRef, and the lock and condition let the caller wait for
            // the worker.
            val url = URL("https", "www.${FacebookSdk.getFacebookDomain()}", "/.well-known/oauth/openid/keys/")
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val x = Ref.ObjectRef<String?>()
            val kid = this
            FacebookSdk.getExecutor().execute {
                // The keys document maps each kid to its PEM key. Any failure leaves x.element null;
                // the waiting thread is signalled either way.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    x.element = JSONObject(readAll(connection.inputStream.reader())).optString(kid, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    connection.disconnect()
                    lock.withLock { condition.signal() }
                }
            }
            // Waits at most 5000 ms for the worker to signal. x.element is returned whether or not the
            // wait timed out.
            lock.withLock {
                condition.await(5000, TimeUnit.MILLISECONDS)
            }
            return x.element
        }

        @JvmStatic
        fun startCoroutine(
            function: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ) {
            try {
                // The coroutine is created unstarted, wrapped by the interceptor from completion's
                // context, and started by resuming it with Unit.
                intercepted(createCoroutineUnintercepted(function, receiver, completion)).resume(Unit)
            } catch (e: Throwable) {
                // A failure during start is reported to completion and also rethrown to the
                // caller.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun createCoroutineUnintercepted(
            function: Function2<Any?, Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: Continuation<Any?>
        ): Continuation<Any?> {
            // A compiled suspend lambda creates its own continuation; the library wraps any other
            // function, with a lighter wrapper for the empty context.
            @Suppress("UNCHECKED_CAST")
            return (function as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun getDelay(f: CoroutineContext): Delay = f.get(ContinuationInterceptor.Key) as? Delay ?: f0_2.a

        /**
         * 挂起指定毫秒数，小于等于 0 时直接返回
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? {
            // Zero or negative delays return Unit at once without suspending.
            if (timeMillis <= 0L) {
                return Unit
            }
            val sleep: suspend () -> Any? = {
                suspendCancellableCoroutine<Unit> { cancellable ->
                    if (timeMillis < Long.MAX_VALUE) {
                        // For Long.MAX_VALUE no resume is scheduled, so the coroutine stays
                        // suspended until it is cancelled.
                        getDelay(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable)
                    }
                }
            }
            // COROUTINE_SUSPENDED is passed up so the caller suspends; an immediate completion is
            // reported as Unit.
            val result = sleep.startCoroutineUninterceptedOrReturn(continuation)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        @JvmStatic
        fun callWithReceiver(
            receiver: Continuation<Any?>,
            value: Any?,
            block: Function2<Any?, Continuation<Any?>, Any?>
        ): Any? {
            // The block runs at once with receiver as its completion. An exception from the block
            // is wrapped in u_2 rather than thrown, so it is seen as a completed outcome.
            val result = try {
                block(value, receiver)
            } catch (e: Throwable) {
                u_2(e)
            }
            var state: Any? = COROUTINE_SUSPENDED
            // A suspended block resumes receiver later, so the state stays COROUTINE_SUSPENDED. A
            // completed u_2 is rethrown as its cause. Any other value is returned.
            if (result !== COROUTINE_SUSPENDED) {
                if (result is u_2) {
                    throw result.a
                }
                state = result
            }
            return state
        }

        @JvmStatic
        fun wrapResult(result: Any?, retry: Function1<Any?, Any?>?): Any? {
            // A failed Result becomes u_2 holding its exception. A success, or any value that is
            // not a Result, is wrapped in CancelledHandler with retry when retry is non-null, and
            // returned as is otherwise.
            return when (val exception = (result as? Result<*>)?.exceptionOrNull()) {
                null -> if (retry != null) CancelledHandler(result, retry) else result
                else -> u_2(exception)
            }
        }
    }
}
