/*
 * Routes LiveData emissions to one of several home or game screens, choosing the branch from a
 * type code fixed at construction and casting the target and value to match. One branch locks and
 * greys the wheel button during a cooldown and runs its countdown. Others trigger the GarroZo go
 * button or rebuild the weight figure, unit label and line chart. The rest fill the report's
 * achievement card or show, hide and restart the step screen's red-envelope countdown. Most
 * branches reach views through the fragment binding and skip the work when it is null.
 */
package app.observer;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import ui.AchieveClickListener;
import app.util.NumberUtilsKt;
import app.loading.ViewAnimations;
import app.luckywheel.ui.LuckyWheelActivity;
import app.permission.AppPrefs;
import app.widget.AchieveMedalView;
import app.widget.CountDownRedEnvelopeView;
import app.widget2.CountdownLayout;

import tiger.ui.activity.GarroZoActivity;

import com.landator.network.game.entity.resp.LuckyWheelInfoBean;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.FragmentHealthyBinding;
import com.velteZa.lucky.databinding.FragmentReportBinding;
import com.velteZa.lucky.databinding.FragmentStepBinding;
import com.velteZa.lucky.db.entity.WeightEntity;
import com.velteZa.lucky.model.CurAchieveLevelInfo;
import com.velteZa.lucky.ui.fragment.home.HealthyFragment;
import com.velteZa.lucky.ui.fragment.home.ReportFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import countdown.CountDownTask;

import countdown.CountdownState;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import kotlin.math.MathKt;

import ui.insets.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One Observer class serving several screens. type picks the branch and target must be the
 * matching screen: 0 expects a LuckyWheelActivity fed CountdownState, 1 a GarroZoActivity fed
 * Boolean, 2 a HealthyFragment fed a LinkedHashMap of WeightEntity, 3 a ReportFragment fed
 * CurAchieveLevelInfo, and any other value a StepFragment fed a nullable Long. A mismatched pair
 * fails with ClassCastException at the first cast.
 */
public final class SwitchingLiveDataObserver implements Observer {
    /**
     * Fixed per instance; values 0 to 3 select the named branches and every other value selects
     * the step-screen branch.
     */
    public final int type;
    public final Object target;

    /**
     * Target comes first and type second. The pair must agree with the table in the class comment.
     */
    public SwitchingLiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
            {
                LuckyWheelActivity activity = ((LuckyWheelActivity) target);
                CountdownState countdown = (CountdownState)t;

                s7.a_2.h(activity, "this$0");
                // A non-null countdown time means a cooldown is running. Null means it has ended.
                Long countDown = countdown.countDownTime;

                // While a cooldown runs, isRequesting is set to true and the button is greyed. The
                // else branch clears both, so the two paths must stay symmetric.
                if (countDown != null) {
                    /*增加置灰效果*/
                    activity.isRequesting = true;
                    View rlyBtn = activity.rlyBtn;
                    // A missing rlyBtn or countDownView ends in throw null, a
                    // NullPointerException. The else branch instead checks rlyBtn and skips it
                    // when null.
                    if (rlyBtn == null) {
                        s7.a_2.t("rlyBtn");
                        throw null;
                    }

                    // Alpha 102 out of 255 draws the button at about 40 percent opacity through a
                    // software layer. LAYER_TYPE_NONE in the else branch removes that layer again.
                    Paint mPaintGrey = new Paint();
                    mPaintGrey.setAlpha(102);//0-255 255-default

                    rlyBtn.setLayerType(View.LAYER_TYPE_SOFTWARE, mPaintGrey);

                    CountdownLayout countDownView = activity.countDownView;
                    if (countDownView == null) {
                        s7.a_2.t("countDownView");
                        throw null;
                    }
                    // The countdown runs on the countdown view, and ActivityUiCallback receives
                    // its callbacks for this activity.
                    countDownView.startCountdown(countDown, new ActivityUiCallback(activity));
                } else {
                    // The cooldown is over, so the button is drawn at full opacity again.
                    if (activity.rlyBtn != null) {
                        activity.rlyBtn.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                    activity.isRequesting = false;
                }

                // This runs after either path. A pending result with wheel info showing zero spins
                // left calls onLeftCountExhausted with the emitted isDouble flag. Null wheel info
                // counts as spins remaining.
                if (activity.isPendingResult()) {
                    LuckyWheelInfoBean value = activity.viewModel.getWheelInfo().getValue();
                    boolean noLeftCount = false;
                    if (value != null && value.getLeftCount() == 0) {
                        noLeftCount = true;
                    }
                    if (noLeftCount) {
                        activity.onLeftCountExhausted(countdown.isDouble);
                    }
                }
                return;
            }
            case 1:
            {
                GarroZoActivity activity = (GarroZoActivity) target;
                final Boolean bool = (Boolean)t;
                s7.a_2.h(activity, "this$0");
                // Each emission simulates a tap on the go button, whatever the Boolean value is.
                activity.getBinding().ivGo.performClick();
                return;

            }
            case 2:
            {
                HealthyFragment fragment = (HealthyFragment) target;
                LinkedHashMap it = (LinkedHashMap)t;

                s7.a_2.h(fragment, "this$0");
                s7.a_2.g(it, "it");
                // The map is stored and the BMI refreshed even when the binding is null. Only the
                // view updates below depend on the binding.
                fragment.setWeightMap(it);
                fragment.refreshBmi();

                FragmentHealthyBinding healthyBinding = fragment.getBinding();
                if (healthyBinding != null) {
                    // Today's entry is looked up by the current time formatted as yyyy-MM-dd, so
                    // the map keys must use that format. With no entry for today, the previous
                    // weight text stays.
                    WeightEntity today = (WeightEntity)fragment.getWeightMap().get(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
                    if (today != null) {
                        TextView weightText = healthyBinding.viewWeight.tvWeightValue;
                        float weight = today.getWeight();
                        // Stored weight goes through inch2centimeter with AppPrefs.company and is
                        // rounded to one decimal. The chart loop below uses the same conversion so
                        // the label and points agree.
                        float rounded = NumberUtilsKt.roundTo(com.google.gson.internal.i_2.inch2centimeter(weight, 0, AppPrefs.company), 1);
                        CharSequence val1 = String.valueOf(rounded);
                        weightText.setText(val1);
                    }

                    TextView unitView = healthyBinding.viewWeight.tvWeightCap;
                    String unit;
                    // A company value of 0 picks the UnitOfWeight string. Any other value shows
                    // the lbs label.
                    if (AppPrefs.company == 0) {
                        unit = fragment.getString(R.string.Setup_MyInformation_UnitOfWeight);
                    } else {
                        unit = fragment.getString(R.string.lbs);
                    }

                    unitView.setText(unit);
                    ArrayList entries = new ArrayList();
                    // The fragment's entry map is cleared and refilled each time, keyed by
                    // timestamp as a float, so it always mirrors the latest emission. The entries
                    // list keeps the map's iteration order for the line.
                    fragment.getChartEntries().clear();
                    float min = 0.0F;
                    float max = 0.0F;

                    for (WeightEntity entity : fragment.getWeightMap().values()) {
                        float weight = entity.getWeight();
                        float value = NumberUtilsKt.roundTo(com.google.gson.internal.i_2.inch2centimeter(weight, 0, AppPrefs.company), 1);
                        Entry chartEntry = new Entry((float)entity.getTimestamp(), value);
                        fragment.getChartEntries().put((float)entity.getTimestamp(), chartEntry);
                        entries.add(chartEntry);
                        // Zero doubles as "not set yet", so the first value always becomes both
                        // min and max.
                        if (min == 0.0F || min > value) {
                            min = value;
                        }
                        if (max == 0.0F || max < value) {
                            max = value;
                        }
                    }

                    AxisBase xAxis = healthyBinding.viewWeight.quxianView.getXAxis();
                    s7.a_2.g(xAxis, "viewWeight.quxianView.xAxis");
                    // 数据点少于5个时，X轴两端各留出两天
                    if (entries.size() < 5) {
                        // 172800000 ms is 2 × 24 × 3600 × 1000, two days. An empty map reaches
                        // get(0) here and throws IndexOutOfBoundsException, so this path expects
                        // at least one weight entry.
                        float start = ((Entry)entries.get(0)).getX() - (float)172800000;
                        xAxis.setAxisMinimum(start);
                        float end = ((Entry)entries.get(entries.size() - 1)).getX() + (float)172800000;
                        xAxis.setAxisMaximum(end);
                    }

                    // The chart stand-in draws one coloured line without values; it has no
                    // gradient fill, circle radius or entry animation.
                    LineDataSet set = new LineDataSet(entries, "");
                    set.setDrawValues(false);
                    set.setColor(fragment.getResources().getColor(R.color.c5));
                    set.setLineWidth(1.5F);
                    healthyBinding.viewWeight.quxianView.setData(new LineData(set));
                }
                return;
            }
            case 3:
            {
                ReportFragment fragment = (ReportFragment) target;
                CurAchieveLevelInfo info = (CurAchieveLevelInfo) t;

                s7.a_2.h(fragment, "this$0");
                FragmentReportBinding reportBinding = fragment.getBinding();
                if (reportBinding != null) {
                    ConstraintLayout binding;

                    binding = reportBinding.achieveLayout;
                    s7.a_2.g(binding, "clyAchieve");
                    // Clicks on the achievement card are debounced at 500 ms and handled by an
                    // AchieveClickListener built from this emission's info. Each update replaces
                    // the listener with one holding fresh data.
                    ViewAnimations.setDebouncedClickListener(binding, (long)500, new AchieveClickListener(info, fragment));

                    AchieveMedalView medalView = reportBinding.achieveMedal;
                    // The medal uses the smallest layout with its light effect turned off.
                    medalView.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_SMALLEST);
                    medalView.setHasLightFunc(false);
                    medalView.setLevel(info.getComplete());

                    TextView level = reportBinding.achieveLevelName;
                    level.setText(info.getComplete().getLevel().getDesc());

                    reportBinding.achieveLevelTip.setText(info.getCur().getTip2());

                    // Float progress is rounded to the nearest int for the progress bar. For
                    // example, 42.5 becomes 43.
                    reportBinding.achieveProgress.setProgress(MathKt.roundToInt(info.getCur().getProgress()));
                }

                return;
            }
            default: {
                StepFragment fragment = (StepFragment) target;
                Long it = (Long)t;
                s7.a_2.h(fragment, "this$0");
                // Null hides the envelope. Zero shows it. A positive value shows it and runs a
                // countdown. A negative value changes nothing, since the inner guard rejects it.
                if (it != null) {
                    // At zero the envelope becomes visible and its countdown is reset, with no new
                    // timer started.
                    if (it == (long)0) {
                        View envelopeView = null;
                        FragmentStepBinding stepBinding = fragment.getBinding();
                        if (stepBinding != null) {
                            envelopeView = stepBinding.redEnvelope;
                        }
                        if (envelopeView != null) {
                            envelopeView.setVisibility(View.VISIBLE);
                        }

                        FragmentStepBinding resetBinding = fragment.getBinding();
                        if (resetBinding != null) {
                            CountDownRedEnvelopeView ce = resetBinding.redEnvelope;
                            if (ce != null) {
                                ce.resetCountDown();
                            }
                        }
                    } else {
                        FragmentStepBinding stepBinding = fragment.getBinding();
                        if (stepBinding != null) {
                            CountDownRedEnvelopeView redEnvelope = stepBinding.redEnvelope;
                            if (redEnvelope != null) {
                                long remaining = (long)it;
                                // Resetting first stops any earlier countdown before a new one
                                // starts. For example, an emission of 5000 creates a CountDownTask
                                // for 5000 bound to this envelope.
                                if (!(remaining <= (long)0)) {
                                    redEnvelope.resetCountDown();
                                    redEnvelope.setVisibility(View.VISIBLE);
                                    // During the countdown the time text is disabled and the root
                                    // click listener removed, so the envelope cannot be tapped.
                                    redEnvelope.binding.tvTime.setEnabled(false);
                                    redEnvelope.binding.getRoot().setOnClickListener(null);
                                    // The time view is held only weakly, so the countdown does not
                                    // keep the view alive after the fragment is torn down.
                                    redEnvelope.countDownTextRef = new WeakReference<>(redEnvelope.binding.tvTime);
                                    redEnvelope.countDownTimer = new CountDownTask(remaining, redEnvelope);
                                    redEnvelope.countDownTimer.start();
                                }
                            }
                        }
                    }
                } else {
                    // Null hides the envelope and also resets its countdown, so no timer keeps
                    // running for a hidden view.
                    View envelopeView = null;
                    FragmentStepBinding stepBinding = fragment.getBinding();
                    if (stepBinding != null) {
                        envelopeView = stepBinding.redEnvelope;
                    }
                    if (envelopeView != null) {
                        envelopeView.setVisibility(View.GONE);
                    }

                    FragmentStepBinding resetBinding = fragment.getBinding();
                    if (resetBinding != null) {
                        CountDownRedEnvelopeView redEnvelope = resetBinding.redEnvelope;
                        if (redEnvelope != null) {
                            redEnvelope.resetCountDown();
                        }
                    }
                }
            }
        }
    }
}
