/*
 * Wraps one target object and exposes it through several callback interfaces, each method casting
 * the target to the type it needs: a String for interpolation, a Function1 for the activity
 * result, a CrashReportSender for the task continuation and a ReportFragment for item clicks. A
 * given instance therefore serves only the interface that matches its target; calling another
 * throws ClassCastException. The click handler is the longest path: it looks up the tapped day's
 * step data and hands it with the month report views to the fragment's bindStatCard.
 */
package androidx.constraintlayout.core.state;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.login.o_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.FragmentReportBinding;
import com.velteZa.lucky.databinding.LayoutMonthReportBinding;
import com.velteZa.lucky.ui.fragment.home.ReportFragment;

import java.io.File;
import java.util.Objects;

import crashreport.CrashReportFile;
import crashreport.CrashReportSender;

import app.coroutines.ReportData;
import app.coroutines.ReportMonthEvent;

import listener.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Interpolator, o_2.c_2, Continuation, ItemListener, ActivityResultCallback {
    /**
     * Fixed for the life of the instance; its runtime type decides which methods can be called.
     */
    public final Object target;

    public h_2(Object obj) {
        this.target = obj;
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.f((String) this.target, f);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The Intrinsics checks throw if the function or the delivered Boolean is null, so the
        // function only receives a non-null value.
        Function1 loginResult = (Function1) this.target;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(loginResult, "$loginResult");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        loginResult.invoke(bool);
    }

    @Override
    public final Object then(Task task) {
        boolean success;
        // requireNonNull throws NullPointerException if the target is null, before the task is
        // inspected.
        Objects.requireNonNull((CrashReportSender) this.target);
        if (task.isSuccessful()) {
            CrashReportFile reportFile = (CrashReportFile) task.getResult();
            reportFile.getReport();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = reportFile.getFile();
            // Success is returned even when the report file could not be deleted; only a failed
            // task returns false.
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                file.getPath();
            }
            success = true;
        } else {
            task.getException();
            success = false;
        }
        return success;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ReportFragment reportFragment = (ReportFragment) this.target;
        ReportFragment.Companion companion = ReportFragment.companion;
        Intrinsics.checkNotNullParameter(reportFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ReportMonthEvent monthReport = reportFragment.monthReport;
        Intrinsics.checkNotNull(monthReport);
        // Position i indexes the month's step list directly, so it must be within the list;
        // checkNotNull above throws if no month report is loaded.
        Object obj2 = monthReport.steps.get(i);
        Intrinsics.checkNotNullExpressionValue(obj2, "monthData!!.list[position]");
        ReportData reportData = (ReportData) obj2;
        com.google.gson.b_2.w(android.support.v4.media.c_2.e("浮动窗口 date:").append(reportData.date)
                .append(" step:").append(reportData.step).toString());
        FragmentReportBinding fragmentReportBinding = reportFragment.binding;
        // When the view binding or its month section is absent, the click only logs and changes no
        // views.
        if (fragmentReportBinding != null) {
            LayoutMonthReportBinding layoutMonthReportBinding = fragmentReportBinding.monthReport;
            if (layoutMonthReportBinding != null) {
                // The progress bar is looked up inside the tapped item view, while the other views
                // come from the month report layout.
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pro_step);
                TextView textView = layoutMonthReportBinding.tvStepDate;
                Intrinsics.checkNotNullExpressionValue(textView, "tvStepDate");
                TextView textView2 = layoutMonthReportBinding.tvInfoStep;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvInfoStep");
                AppCompatImageView appCompatImageView = layoutMonthReportBinding.ivInfoStep;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivInfoStep");
                ImageView imageView = layoutMonthReportBinding.ivStepSelect;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivStepSelect");
                Intrinsics.checkNotNullExpressionValue(progressBar, "itemView");
                LinearLayout linearLayout = layoutMonthReportBinding.llStepInfo;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llStepInfo");
                AppCompatImageView appCompatImageView2 = layoutMonthReportBinding.ivTriangleRight;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivTriangleRight");
                AppCompatImageView appCompatImageView3 = layoutMonthReportBinding.ivTriangleLeft;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "ivTriangleLeft");
                reportFragment.bindStatCard(textView, reportData, textView2, appCompatImageView, imageView, progressBar, linearLayout, appCompatImageView2, appCompatImageView3);
            }
        }
    }
}
