/*
 * Runs one tick of the splash screen's fixed-rate loading timer. It shares mutable state with the
 * activity through Kotlin Ref holders, so each run sees values left by earlier runs. Each tick
 * advances simulated progress, posts the bar update, and ends loading once the bar is full or time
 * runs past slowTimeout plus a second. It then reports progress to analytics every three seconds.
 * When the user becomes initialised or interstitials become ready, it changes the pace by
 * resetting the scheduler and rescheduling activity.timerTask.
 */
package app.launch;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.velteZa.lucky.databinding.ActivitySplashBinding;

import analytics.AppAnalytics;

import app.ads2.InterstitialManager;
import app.ads3.AdManager;
import app.reward.activity.SplashActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref.BooleanRef;
import app.util.ColorValue;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function1;

public final class SplashTimerTask implements Runnable {
    public final SplashActivity activity;
    public final LongRef proTime;
    public final LongRef defaultPeriod;
    public final long startTime;
    public final BooleanRef isStop;
    public final LongRef lastReportTime;
    public final BooleanRef isInitUser;
    public final LongRef period;
    public final ColorValue defaultTime;
    public final boolean skipAds;
    public final BooleanRef loadComplete;
    public final BooleanRef loadReady;
    /**
     * Tri-state flag. Null means not yet seen, FALSE means logged but not yet acted on, and TRUE
     * means the pace change is done.
     */
    public final ObjectRef isAdLoadComplete;
    public final ObjectRef isAdLoadReady;
    /**
     * Invoked once loading ends, with the current loadReady flag.
     */
    public final Function1 onCallback;

    public SplashTimerTask(LongRef proTime, LongRef defaultPeriod, SplashActivity activity, long startTime, BooleanRef isStop, LongRef lastReportTime, BooleanRef isInitUser, LongRef period, ColorValue defaultTime, boolean skipAds, BooleanRef loadComplete, BooleanRef loadReady, ObjectRef isAdLoadComplete, ObjectRef isAdLoadReady, Function1 onCallback) {
        this.proTime = proTime;
        this.defaultPeriod = defaultPeriod;
        this.activity = activity;
        this.startTime = startTime;
        this.isStop = isStop;
        this.lastReportTime = lastReportTime;
        this.isInitUser = isInitUser;
        this.period = period;
        this.defaultTime = defaultTime;
        this.skipAds = skipAds;
        this.loadComplete = loadComplete;
        this.loadReady = loadReady;
        this.isAdLoadComplete = isAdLoadComplete;
        this.isAdLoadReady = isAdLoadReady;
        this.onCallback = onCallback;
    }

    @Override
    public void run() {
        LongRef proTime = this.proTime;
        LongRef defaultPeriod = this.defaultPeriod;
        SplashActivity activity = this.activity;
        long startTime = this.startTime;
        BooleanRef isStop = this.isStop;
        LongRef lastReportTime = this.lastReportTime;
        BooleanRef isInitUser = this.isInitUser;
        LongRef period = this.period;
        ColorValue defaultTime = this.defaultTime;
        boolean skipAds = this.skipAds;
        BooleanRef loadComplete = this.loadComplete;
        BooleanRef loadReady = this.loadReady;
        ObjectRef isAdLoadComplete = this.isAdLoadComplete;
        ObjectRef isAdLoadReady = this.isAdLoadReady;
        Function1 onCallback = this.onCallback;

        // proTime grows by defaultPeriod on every tick however long the interval is, so the real
        // time to fill the bar is set only by period. For example, slowTimeout 10000 and
        // defaultPeriod 100 always need 100 ticks.
        proTime.element += defaultPeriod.element;

        // 计算进度百分比
        int progress = (int)((float)proTime.element / (float)activity.slowTimeout * 100);
        ((ActivitySplashBinding)activity.getViewBinding()).rootView.post(new ProgressUpdater(activity, progress));

        // 计算已流逝的时间
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Setting isStop keeps later branches of this same run from rescheduling, but the rest of
        // this run still executes.
        if (progress >= 100 || elapsedTime > activity.slowTimeout + 1000) {
            // 如果进度达到 100% 或者总时间超过慢超时时间加1秒，则重置调度器并调用完成回调
            activity.resetScheduler();
            ((ActivitySplashBinding)activity.getViewBinding()).rootView.post(() -> onCallback.invoke(loadReady.element));
            // 停止加载
            isStop.element = true;
        }

        // The event name carries whole elapsed seconds, so 7300 ms gives "OpenScreen_7".
        if (System.currentTimeMillis() - lastReportTime.element >= 3000L && progress < 100) {
            // 每3秒记录一次进度日志
            long seconds = elapsedTime / 1000;
            AppAnalytics analytics = AppAnalytics.instance;
            analytics.logEvent2("OpenScreen_" + seconds, false);
            lastReportTime.element = System.currentTimeMillis();
        }

        // Once the isLoggedIn check passes, the interval is set so a full bar spans
        // defaultTime.value ms. For example, value 8000, defaultPeriod 100 and slowTimeout 10000
        // give an 80 ms interval, and 100 ticks take 8 s.
        if (!isInitUser.element && com.google.gson.internal.i_2.isLoggedIn()) {
            // 初始化用户状态并重新计算进度速率
            period.element = (long)((float)defaultTime.value * (float)defaultPeriod.element / (float)activity.slowTimeout);
            isInitUser.element = true;
            com.google.gson.b_2.w("登录成功，重新计算进度速率 " + period.element);
            activity.resetScheduler();
            if (!isStop.element) {
                ScheduledExecutorService executorService = activity.scheduler;
                // A zero initial delay fires the next tick at once. With no scheduler,
                // scheduledTask is left null.
                activity.scheduledTask = executorService != null ? executorService.scheduleAtFixedRate(activity.timerTask, 0L, period.element, TimeUnit.MILLISECONDS) : null;
            }
        } else if (activity.serverSynced && !activity.firstLaunch) {
            // Until the login check passes, a server-synced launch that is not the first one takes
            // its initialised state from ensureUserInit.
            isInitUser.element = activity.ensureUserInit();
        }

        if (!skipAds) {
            if (!loadComplete.element) {
                InterstitialManager instance = InterstitialManager.INSTANCE;
                MaxInterstitialAd interstitialAd = instance.getInterstitialAds().get(instance.resolveAdId("YOUR_AD_UNIT_ID"));
                // True only when the interstitial stored under the resolved unit id exists and
                // reports ready. Once true, it is not checked again.
                loadComplete.element = (interstitialAd != null && interstitialAd.isReady()) ? true : false;
            }

            if (!loadReady.element) {
                loadReady.element = InterstitialManager.INSTANCE.isReady("YOUR_AD_UNIT_ID");
            }

            // Together with the tri-state isAdLoadComplete, this block logs once and changes the
            // pace once.
            if (loadComplete.element && !Boolean.TRUE.equals(isAdLoadComplete.element)) {
                if (isAdLoadComplete.element == null) {
                    com.google.gson.b_2.w("广告全部 加载完成，用时：" + elapsedTime);
                    isAdLoadComplete.element = Boolean.FALSE;
                }

                // Ads finished early or within a second of slowTimeout. Only a strictly earlier
                // finish speeds the bar to end at normalTimeout and shows the default ad.
                // Otherwise the tick just returns and the flag stays FALSE.
                if (elapsedTime <= activity.normalTimeout || activity.slowTimeout - elapsedTime <= 1000L) {
                    if (elapsedTime < activity.normalTimeout) {
                        period.element = activity.normalTimeout * (long)defaultPeriod.element / activity.slowTimeout;
                        com.google.gson.b_2.w("重新计算进度速率 " + period.element);
                        activity.resetScheduler();
                        if (!isStop.element) {
                            ScheduledExecutorService scheduledExecutorService = activity.scheduler;
                            activity.scheduledTask = scheduledExecutorService != null ? scheduledExecutorService.scheduleAtFixedRate(activity.timerTask, 0L, period.element, TimeUnit.MILLISECONDS) : null;
                        }

                        isAdLoadComplete.element = Boolean.TRUE;
                        AdManager.INSTANCE.showDefaultAd(activity);
                    }

                    return;
                }

                // Ads finished late, so the bar is paced to span half a second past the time
                // already spent. For example, elapsed 8500 with defaultPeriod 100 and slowTimeout
                // 10000 gives a 90 ms interval.
                period.element = (elapsedTime + 500) * (long)defaultPeriod.element / activity.slowTimeout;
                com.google.gson.b_2.w("重新计算进度速率 " + period.element);
                activity.resetScheduler();
                if (!isStop.element) {
                    ScheduledExecutorService scheduledExecutorService = activity.scheduler;
                    activity.scheduledTask = scheduledExecutorService != null ? scheduledExecutorService.scheduleAtFixedRate(activity.timerTask, 0L, period.element, TimeUnit.MILLISECONDS) : null;
                }

                isAdLoadComplete.element = Boolean.TRUE;
            } else if (!loadComplete.element && elapsedTime > activity.normalTimeout && loadReady.element && !Boolean.TRUE.equals(isAdLoadReady.element)) {
                if (isAdLoadReady.element == null) {
                    com.google.gson.b_2.w("超过8s还没有全部加装完，用时：" + elapsedTime);
                    isAdLoadReady.element = Boolean.FALSE;
                }

                period.element = (long) ((elapsedTime + 500) * (long)defaultPeriod.element / activity.slowTimeout);
                com.google.gson.b_2.w("重新计算进度速率 " + period.element);
                activity.resetScheduler();
                if (!isStop.element) {
                    ScheduledExecutorService scheduledExecutorService = activity.scheduler;
                    activity.scheduledTask = scheduledExecutorService != null ? scheduledExecutorService.scheduleAtFixedRate(activity.timerTask, 0L, period.element, TimeUnit.MILLISECONDS) : null;
                }

                isAdLoadReady.element = Boolean.TRUE;
            }
        }
    }
}
