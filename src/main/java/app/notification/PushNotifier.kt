/*
 * Builds and shows push notifications with custom RemoteViews for plain or step-progress text,
 * exchange results and icon or coin messages. Each show method picks a layout by whether channels
 * are enabled or the SDK is below Q, and on Android 12+ fills a second compact view. It then
 * collects content and button text into a Bundle and calls buildNotification and postNotification
 * in that order. buildNotification adds a content intent to SplashActivity and a full-screen
 * intent to PushDialogActivity, both writing into that Bundle. postNotification then either hands
 * the notification to InnerPushLauncher with a dialog launch or posts it, chosen by a remote
 * switch.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.activity.ActivityTracker
import app.bootstrap.AppInitProvider
import app.channel.ChannelFlags
import app.config.RemoteParams
import app.goldcoin.GoldCoinCenter
import app.launcher.InnerPushLauncher
import app.permission.AppPrefs
import app.permission.PendingIntentFlags
import app.push.PushDialogActivity
import app.reward.activity.SplashActivity
import app.util.NumberUtils
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.model.PushType
import com.safedk.android.utils.Logger
import stepservice.StepService

object PushNotifier {

    /**
     * Cached manager used by postNotification; while it is null, postNotification asks the system
     * service each time.
     */
    var notificationManager: NotificationManager? = null

    /**
     * For STEP_CHANGE_PRO the view shows step progress instead of the content text; in both cases
     * the caller's bundle is merged in before posting.
     */
    fun showPushNotification(
        context: Context,
        content: String,
        btnText: String,
        pushType: PushType,
        autoCancel: Boolean = true,
        bundle: Bundle? = null,
        flag: Boolean
    ) {
        // True when ChannelFlags reports channels enabled or the SDK is below Q; then every push
        // type shares notify_normal_head_64, otherwise each gets its own layout.
        val isCustomChannelSetup = ChannelFlags.areChannelsEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val customNtLayout = R.layout.notify_normal_head_64

        val customNtHeadRemoteView: RemoteViews
        if (pushType.id == PushObject.STEP_CHANGE_PRO.id) {
            val notifyLayoutRes = if (!isCustomChannelSetup) R.layout.notify_step_report else customNtLayout
            customNtHeadRemoteView = RemoteViews(context.packageName, notifyLayoutRes)
            customNtHeadRemoteView.setTextViewText(R.id.tv_ok, btnText)
            // Shows raw counts, e.g. 2500/5000, while the bar gets the percentage: 2500 / 5000 *
            // 100 = 50, truncated by toInt.
            customNtHeadRemoteView.setTextViewText(R.id.tv_pro, "${StepService.notifiedStep}/${AppPrefs.maxCount}")
            customNtHeadRemoteView.setProgressBar(
                R.id.step_pro,
                100,
                ((StepService.notifiedStep.toFloat() / AppPrefs.maxCount) * 100).toInt(),
                false
            )
        } else {
            val notifyLayoutRes = if (!isCustomChannelSetup) R.layout.notify_normal else customNtLayout
            customNtHeadRemoteView = RemoteViews(context.packageName, notifyLayoutRes)
            customNtHeadRemoteView.setTextViewText(R.id.tv_ok, btnText)
            customNtHeadRemoteView.setTextViewText(R.id.tv_content, content)
            // On Android 12+ the zeroed padding and margins apply only to the notify_normal
            // layout, not to notify_normal_head_64.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (notifyLayoutRes == R.layout.notify_normal) {
                    customNtHeadRemoteView.setViewPadding(R.id.ll_bottom, 0, 0, 0, 0)
                    customNtHeadRemoteView.setViewLayoutMargin(R.id.tv_ok, RemoteViews.MARGIN_START, 0f, TypedValue.COMPLEX_UNIT_DIP)
                    customNtHeadRemoteView.setViewLayoutMargin(R.id.tv_ok, RemoteViews.MARGIN_END, 0f, TypedValue.COMPLEX_UNIT_DIP)
                }
            }
        }

        // The compact view exists only on Android 12+; buildNotification uses it for heads-up and
        // collapsed display when it is non-null.
        var customAboveRemoteView: RemoteViews? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            customAboveRemoteView = RemoteViews(context.packageName, R.layout.notify_normal_head)
            customAboveRemoteView.setTextViewText(R.id.tv_ok, btnText)
            customAboveRemoteView.setTextViewText(R.id.tv_content, content)
        }

        val newBundle = Bundle()
        newBundle.putString("key_push_content", content)
        newBundle.putString("key_push_btn_text", btnText)
        // Merged last, so caller keys with the same names override the content and button text set
        // above.
        bundle?.let { newBundle.putAll(it) }

        val notification = buildNotification(
            context,
            customAboveRemoteView,
            customNtHeadRemoteView,
            pushType,
            content,
            newBundle,
            autoCancel
        )

        postNotification(context, pushType, notification, newBundle)
    }

    /**
     * Builds on channel 100010; autoCancel and ongoing are always opposite, and each call gets its
     * own group key from the current time so pushes are not grouped together.
     */
    fun buildNotification(
        context: Context,
        customAboveAndroid12: RemoteViews?,
        customNtContentRemoteView: RemoteViews,
        pushType: PushType,
        content: String,
        bundle: Bundle?,
        autoCancel: Boolean
    ): Notification {
        val builder = NotificationCompat.Builder(context, "100010")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notice)
            .setAutoCancel(autoCancel)
            .setOngoing(!autoCancel)
            .setContentTitle(content)
            .setContentText(content)
            .setGroup("push_${System.currentTimeMillis()}")
        // With a compact view the main RemoteViews is used only when expanded; without one it
        // serves both collapsed and expanded display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && customAboveAndroid12 != null) {
            builder.setCustomHeadsUpContentView(customAboveAndroid12)
                .setCustomContentView(customAboveAndroid12)
                .setCustomBigContentView(customNtContentRemoteView)
        } else {
            builder.setCustomContentView(customNtContentRemoteView)
                .setCustomBigContentView(customNtContentRemoteView)
        }

        // Called before the full-screen intent is built, so key_push_from is already in bundle
        // when key_push_type is added below.
        builder.setContentIntent(createContentIntent(context, pushType, bundle))

        val fullScreenIntent = Intent(context, PushDialogActivity::class.java)
        fullScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // When bundle is non-null this is the same object, so key_push_type and key_push_from end
        // up in the caller's bundle, which postNotification later puts into its own intent.
        val pendingBundle = bundle ?: Bundle()
        pendingBundle.putSerializable("key_push_type", pushType)
        fullScreenIntent.putExtras(pendingBundle)

        // Request code is pushType.notifyId with FLAG_UPDATE_CURRENT, so a later push of the same
        // type replaces the extras of the earlier pending intent for this activity.
        val fullPendingIntent = PendingIntent.getActivity(
            context,
            pushType.notifyId,
            fullScreenIntent,
            PendingIntentFlags.mutabilityFlag or PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setFullScreenIntent(fullPendingIntent, true)

        return builder.build()
    }

    /**
     * Starts SplashActivity with the bundle marked key_push_from = Normal plus the push type; it
     * shares notifyId as request code with the full-screen intent, and the two differ by target
     * activity.
     */
    @SuppressLint("WrongConstant")
    fun createContentIntent(context: Context, pushType: PushType, bundle: Bundle?): PendingIntent {
        // 点击推送需要处理的逻辑
        val contentIntent = Intent(context, SplashActivity::class.java).apply {
            val newBundle = (bundle ?: Bundle()).apply { putString("key_push_from", "Normal") }
            newBundle.putSerializable("key_push_type", pushType)
            putExtras(newBundle)
        }
        return PendingIntent.getActivity(
            context,
            pushType.notifyId,
            contentIntent,
            PendingIntentFlags.mutabilityFlag or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Dismisses a resumed PushDialogActivity, notifies PushCenter, then either launches the dialog
     * through InnerPushLauncher or posts the notification, chosen by remote param
     * PushActivity_Switch.
     */
    fun postNotification(context: Context, pushType: PushType, notification: Notification, bundle: Bundle) {
        val activityTracker = ActivityTracker
        val resumedActivityList = activityTracker.resumedActivities
        // Only the first PushDialogActivity found is finished; the loop breaks right after
        // removing it so iteration does not go on over the changed list.
        for (resumedActivity in resumedActivityList) {
            if (resumedActivity.javaClass == PushDialogActivity::class.java) {
                resumedActivityList.remove(resumedActivity)
                resumedActivity.finish()
                break
            }
        }

        PushCenter.showPushWithDelay("Normal", pushType, true)
        // When the switch is 1 the notification is not posted here; it is stored in a PushCallback
        // for InnerPushLauncher.
        if (RemoteParams.getIntParam("PushActivity_Switch") == 1) {
            val innerPushLauncher = InnerPushLauncher
            val pushCallback = PushCallback(pushType, notification, context)
            val intent = Intent(context, PushDialogActivity::class.java)
            intent.action = context.packageName + ".action.INNER"
            intent.flags = 1352663040
            // bundle already carries what buildNotification added to it, including key_push_type.
            intent.putExtras(bundle)
            val pendingIntent = PendingIntent.getActivity(context, 10115, intent, 201326592)
            // Try the PendingIntent first and start the activity directly if sending fails
            var sent = true
            try {
                pendingIntent.send()
                try {
                    c_2.p("startOutNormalActivity 1", "StepLog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                sent = false
                e.printStackTrace()
            }
            // Runs only when send threw; the launch then uses plain FLAG_ACTIVITY_NEW_TASK through
            // startActivityWithLog.
            if (!sent) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivityWithLog(context, intent)
                    c_2.p("startOutNormalActivity 2", "StepLog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Set after the launch attempt whether it worked or not; the timeout runnable is
            // posted 5000 ms later on InnerPushLauncher's handler.
            InnerPushLauncher.pendingLaunch = pushCallback
            innerPushLauncher.handler().postDelayed(InnerPushLauncher.timeoutRunnable, 5000L)
        } else {
            // The timed round can post before a screen event has run PushCenter's setup.
            val notificationManager = notificationManager ?: context.getSystemService(NotificationManager::class.java)
            // Cancelling first means a still-visible push with the same notifyId is removed and
            // posted again rather than updated in place.
            notificationManager?.cancel(pushType.notifyId)
            notificationManager?.notify(pushType.notifyId, notification)
            i_2.setBadge(context, notification)
        }
    }

    /**
     * Uses notify_exchange_card with card background and value when channels are not set up,
     * otherwise notify_normal_head2_64 with the button hidden.
     */
    fun showExchangeNotification(context: Context, pushType: PushType, exchangeInfo: ExchangeInfo, autoCancel: Boolean) {
        val isCustomChannelSetup = ChannelFlags.areChannelsEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val customNtLayout = R.layout.notify_exchange_card
        val notifyLayoutRes = if (!isCustomChannelSetup) customNtLayout else R.layout.notify_normal_head2_64
        // This title also becomes the notification title, the compact view's text and the bundled
        // content.
        val title = context.getString(R.string.Push_Exchange, exchangeInfo.value.toString())

        val customNtHeadRemoteView = RemoteViews(context.packageName, notifyLayoutRes)
        customNtHeadRemoteView.setTextViewText(R.id.tv_content, title)
        if (!isCustomChannelSetup) {
            customNtHeadRemoteView.setImageViewResource(R.id.iv_card, exchangeInfo.bgResId)
            // Types above 1 swap in the dollar logo and the Exchange_Success_Crash text, but the
            // bundle and compact view keep the Push_Exchange title.
            if (exchangeInfo.type > 1) {
                customNtHeadRemoteView.setImageViewResource(R.id.iv_card_logo, R.drawable.svg_dollar)
                customNtHeadRemoteView.setTextViewText(
                    R.id.tv_content, context.getString(R.string.Exchange_Success_Crash, exchangeInfo.value)
                )
            }
            customNtHeadRemoteView.setTextViewText(R.id.tv_value, exchangeInfo.value)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Always true inside this branch, since notifyLayoutRes is the card layout
                // whenever channels are not set up.
                if (notifyLayoutRes == customNtLayout) {
                    customNtHeadRemoteView.setViewPadding(R.id.ll_bottom, 0, 0, 0, 0)
                    customNtHeadRemoteView.setViewLayoutMargin(R.id.tv_ok, RemoteViews.MARGIN_START, 0f, TypedValue.COMPLEX_UNIT_DIP)
                    customNtHeadRemoteView.setViewLayoutMargin(R.id.tv_ok, RemoteViews.MARGIN_END, 0f, TypedValue.COMPLEX_UNIT_DIP)
                }
            }
        } else {
            customNtHeadRemoteView.setViewVisibility(R.id.tv_ok, View.GONE)
            if (exchangeInfo.type > 1) {
                customNtHeadRemoteView.setImageViewResource(R.id.iv_icon, R.drawable.svg_dollar)
                customNtHeadRemoteView.setTextViewText(
                    R.id.tv_content, context.getString(R.string.Exchange_Success_Crash, exchangeInfo.value)
                )
            }
        }

        var customAboveRemoteView: RemoteViews? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            customAboveRemoteView = RemoteViews(context.packageName, R.layout.notify_normal_head2)
            customAboveRemoteView.setTextViewText(R.id.tv_ok, context.getString(R.string.Push_Get))
            customAboveRemoteView.setTextViewText(R.id.tv_content, title)
        }

        val bundle = Bundle()
        bundle.putString("key_push_content", title)
        bundle.putString("key_push_btn_text", context.getString(R.string.Push_Get))
        bundle.putParcelable("key_push_exchange_info", exchangeInfo)
        val notification = buildAutoCancelNotification(
            context,
            customAboveRemoteView,
            customNtHeadRemoteView,
            pushType,
            title,
            bundle,
            autoCancel
        )
        postNotification(context, pushType, notification, bundle)
    }

    /**
     * Shows an HTML-formatted push with an optional icon; when channels are not set up it uses
     * notify_normal_coins and adds a line with the user's coins and their currency value.
     */
    fun showIconNotification(
        context: Context,
        pushType: PushType,
        content: String,
        btnText: String,
        iconResId: Int?,
        autoCancel: Boolean
    ) {
        val isCustomChannelSetup = ChannelFlags.areChannelsEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val customNtLayout = R.layout.notify_normal_coins
        val notifyLayoutRes = if (!isCustomChannelSetup) customNtLayout else R.layout.notify_normal_head2_64
        // The three game push types always show Push_Confirm on the button, while the bundle still
        // stores the caller's btnText.
        val btnText1 = if (pushType.id == PushObject.GAME_SCRATCH.id
            || pushType.id == PushObject.GAME_LUCKY_COINS.id
            || pushType.id == PushObject.GAME_WHEEL.id) {
            context.getString(R.string.Push_Confirm)
        } else {
            btnText
        }

        val customNtHeadRemoteView = RemoteViews(context.packageName, notifyLayoutRes)
        customNtHeadRemoteView.setTextViewText(R.id.tv_ok, btnText1)
        customNtHeadRemoteView.setTextViewText(R.id.tv_content, Html.fromHtml(content))

        // A null icon hides the icon view and is also left out of the bundle.
        if (iconResId != null) {
            customNtHeadRemoteView.setViewVisibility(R.id.iv_icon, View.VISIBLE)
            customNtHeadRemoteView.setImageViewResource(R.id.iv_icon, iconResId)
        } else {
            customNtHeadRemoteView.setViewVisibility(R.id.iv_icon, View.GONE)
        }

        if (!isCustomChannelSetup) {
            val numericalConfig = GoldCoinCenter.getNumericalConfig()
            val coinExchangeRate = numericalConfig?.coinExchangeRate
            val currency = GoldCoinCenter.getNumericalConfig()?.currency ?: ""
            // Without an exchange rate the coin line is not set. Example: 12000 coins at rate
            // 10000 gives 1.2 before roundFloat, shown as label, formatted coins, ≈, currency and
            // that value.
            if (coinExchangeRate != null) {
                val rate = coinExchangeRate.toInt()
                val coin: Int = GoldCoinCenter.loadUserCoins()?.coin ?: 0
                val rates = NumberUtils.roundFloat(coin.toFloat() / rate)
                customNtHeadRemoteView.setTextViewText(
                    R.id.tv_my_coins,
                    "${context.getString(R.string.Home_Step_Mycoins)}${NumberUtils.formatCoin(GoldCoinCenter.loadUserCoins()?.coin ?: 0)}≈${currency}$rates"
                )
            }
        }
        // Runs outside the isCustomChannelSetup branch but matches only when it was false, since
        // only then is the coins layout chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (notifyLayoutRes == customNtLayout) {
                customNtHeadRemoteView.setViewPadding(R.id.ll_bottom, 0, 0, 0, 0)
                customNtHeadRemoteView.setViewPadding(R.id.rl_top, 0, 0, 0, 0)
                customNtHeadRemoteView.setViewLayoutMargin(R.id.ll_ok, RemoteViews.MARGIN_START, 0f, TypedValue.COMPLEX_UNIT_DIP)
                customNtHeadRemoteView.setViewLayoutMargin(R.id.ll_ok, RemoteViews.MARGIN_END, 0f, TypedValue.COMPLEX_UNIT_DIP)
            }
        }

        var customAboveRemoteView: RemoteViews? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            customAboveRemoteView = RemoteViews(context.packageName, R.layout.notify_normal_head2)
            customAboveRemoteView.setTextViewText(R.id.tv_ok, btnText1)
            customAboveRemoteView.setTextViewText(R.id.tv_content, Html.fromHtml(content))
        }

        val bundle = Bundle()
        bundle.putString("key_push_content", content)
        bundle.putString("key_push_btn_text", btnText)
        iconResId?.let { bundle.putInt("key_push_icon_id", it) }
        val notification = buildAutoCancelNotification(
            context,
            customAboveRemoteView,
            customNtHeadRemoteView,
            pushType,
            content,
            bundle,
            autoCancel
        )
        postNotification(context, pushType, notification, bundle)
    }

    /**
     * Passes true for autoCancel whatever its own autoCancel argument is, so the result is
     * auto-cancelling and never ongoing; all other arguments go to buildNotification unchanged.
     */
    fun buildAutoCancelNotification(
        context: Context,
        customAboveAndroid12: RemoteViews?,
        customNtContentRemoteView: RemoteViews,
        pushType: PushType,
        content: String,
        bundle: Bundle?,
        autoCancel: Boolean
    ): Notification {
        return buildNotification(
            context,
            customAboveAndroid12,
            customNtContentRemoteView,
            pushType,
            content,
            bundle,
            true
        )
    }

    /**
     * Logs a fixed message, then starts the activity; a null intent is ignored after logging.
     */
    fun startActivityWithLog(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
