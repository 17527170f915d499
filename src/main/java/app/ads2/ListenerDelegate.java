/*
 * Forwards callbacks from several SDK and UI listener interfaces to one stored delegate, and each
 * method casts that delegate to the type it needs. Because the cast differs per callback, an
 * instance only serves the interfaces that match its delegate's runtime type; when a non-null
 * delegate has the wrong type, the cast fails with ClassCastException.
 */
package app.ads2;

import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.task.RewardTask;
import app.wallet.ExchangeRecordActivity;
import app.ads4.AdNetworkHelper;

import crashlytics.CrashlyticsRegistrar;
import recorder.AdErrorResult;
import recorder.AdResult;
import recorder.EventRecorder;
import core.CrashlyticsExecutors;
import adcore.SdkCallback;
import app.AppConfig;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.velteZa.lucky.ui.fragment.home.HealthyFragment;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * 第三方sdk listener 生命周期回调中,通过此类进行中转。
 */
public final class ListenerDelegate implements AppLovinSdk.SdkInitializationListener, p_2.a_2, EventRecorder, Continuation, ActivityResultCallback, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Target of every forwarded call; its runtime type decides which callbacks can be used.
     */
    public final Object delegate;

    public ListenerDelegate(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        if (AppConfig.debug) {
            TextUtils.isEmpty("init ok");
        }

        // A null delegate passes the cast and the callback is skipped, so initialization can still
        // reach the helper listener below.
        SdkCallback sdkCallback = (SdkCallback) delegate;

        if (sdkCallback != null) {
            sdkCallback.onInitialized();
        }

        // The static AdNetworkHelper listener, when set, is told of a resume after SDK
        // initialization.
        if (AdNetworkHelper.listener != null) {
            AdNetworkHelper.listener.onActivityResumed();
        }
    }

    @Override
    public void invoke(Object u) {

        // Both the delegate and the incoming value are cast before they are handed to the static
        // method, so a value of any other type fails here.
        com.applovin.exoplayer2.a.a_2.h(
                (com.applovin.exoplayer2.a.b_2.a_2) delegate,
                (com.applovin.exoplayer2.a.b_2) u
        );
    }

    @Override
    public void record(AdResult adResult) {
        CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) delegate;
        // Locking on the registrar serializes recording against other code that synchronizes on
        // the same object.
        synchronized (crashlyticsRegistrar) {
            // While the current recorder is an AdErrorResult, the result is also queued in the
            // registrar's pending events; the current recorder records it in every case.
            if (crashlyticsRegistrar.eventRecorder instanceof AdErrorResult) {
                crashlyticsRegistrar._pendingEvents.add(adResult);
            }
            crashlyticsRegistrar.eventRecorder.record(adResult);
        }
    }

    @Override
    public Object then(Task task) {

        // Copies the finished task's outcome into the delegate completion source, either its
        // result or its exception; the try-set calls leave a source that is already complete
        // unchanged, and both paths return null.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) delegate;
        final ExecutorService executor = CrashlyticsExecutors.backgroundExecutor;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        // A failed task that reports no exception makes requireNonNull throw NullPointerException
        // here.
        taskCompletionSource.trySetException(Objects.requireNonNull(task.getException()));
        return null;
    }

    @Override
    public void onActivityResult(Object o) {
        // The activity result's contents are not used; any result just reloads the water data
        // through the fragment's view model.
        HealthyFragment healthyFragment = (HealthyFragment) delegate;
        ActivityResult result = (ActivityResult) o;
        healthyFragment.getMViewModel().loadWaterData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        IncomeFragment thiz = (IncomeFragment) delegate;
        // task stays null when the status or today's task list is missing, and handleTaskClick
        // then receives null.
        RewardTask task = null;
        if (thiz.getTaskStatus() != null && thiz.getTaskStatus().getTodayTasks() != null) {
            task = thiz.getTaskStatus().getTodayTasks().get(position);
        }

        thiz.handleTaskClick(task);
    }

    @Override
    public void onRefresh() {

        // Reloads the exchange records and scrolls the list back to the first item.
        ExchangeRecordActivity activity = (ExchangeRecordActivity) delegate;
        activity.refreshRecords();
        activity.getViewBinding().recyclerView.scrollToPosition(0);
    }
}
