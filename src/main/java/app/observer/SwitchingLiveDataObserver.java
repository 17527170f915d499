package app.observer;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import ui.AchieveClickListener;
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

import utils.UIResourceUtils;

import ui.insets.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * One Observer class serving several screens. type picks the branch and target must be the
 * matching screen: 0 expects a LuckyWheelActivity fed CountdownState, 1 a GarroZoActivity fed
 * Boolean, 2 a HealthyFragment fed a LinkedHashMap of WeightEntity, 3 a ReportFragment fed
 * CurAchieveLevelInfo, and any other value a StepFragment fed a nullable Long. A mismatched pair
 * fails with ClassCastException at the first cast.
 */
public final class SwitchingLiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public SwitchingLiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
            {
                LuckyWheelActivity m = ((LuckyWheelActivity) target);
                CountdownState countdown = (CountdownState)t;

                LuckyWheelActivity.Launcher companion = LuckyWheelActivity.Companion;
                s7.a_2.h(m, "this$0");
                Long countDown = countdown.countDownTime;

                // A non-null countDownTime blocks further requests, greys the button and starts
                // the countdown with a CountdownFinishListener for this activity. A null
                // countDownTime only reopens requests.
                if (countDown != null) {
                    /*增加置灰效果*/
                    m.isRequesting = true;
                    View rlyBtn = m.rlyBtn;
                    if (rlyBtn == null) {
                        s7.a_2.t("rlyBtn");
                        throw null;
                    }

                    Paint mPaintGrey = new Paint();
                    // Alpha 102 out of 255 is about 40% opacity. Drawing the button through a
                    // software layer with this paint dims the whole button, including its
                    // children.
                    mPaintGrey.setAlpha(102);//0-255 255-default

                    rlyBtn.setLayerType(View.LAYER_TYPE_SOFTWARE, mPaintGrey);

                    CountdownLayout countDownView = m.countDownView;
                    if (countDownView == null) {
                        s7.a_2.t("countDownView");
                        throw null;
                    }
                    countDownView.startCountdown(countDown, new CountdownFinishListener(m));
                } else {
                    m.isRequesting = false;
                }

                // Only an active screen reacts to an exhausted wheel. The count comes from the
                // view model's current luckyWheelInfo, so a null value or any count other than
                // zero does nothing here.
                if (m.isActive) {
                    LuckyWheelInfoBean value = m.getViewModel().luckyWheelInfo.getValue();
                    boolean noLeftCount = false;
                    if (value != null && value.getLeftCount() == 0) {
                        noLeftCount = true;
                    }
                    if (noLeftCount) {
                        m.onLeftCountExhausted(countdown.isDouble);
                    }
                }
                return;
            }
            case 1:
            {
                GarroZoActivity m = (GarroZoActivity) target;
                final Boolean bool = (Boolean)t;
                GarroZoActivity.Launcher launcher = GarroZoActivity.Launcher;
                s7.a_2.h(m, "this$0");
                // Any emission, true or false, triggers a spin. The Boolean's value is never read.
                m.getBinding().ivGo.performClick();
                return;

            }
            case 2:
            {
                HealthyFragment m = (HealthyFragment) target;
                LinkedHashMap it = (LinkedHashMap)t;

                int zero = HealthyFragment.ZERO;
                s7.a_2.h(m, "this$0");
                s7.a_2.g(it, "it");
                m.weightMaps = it;
                m.refreshBmi();

                FragmentHealthyBinding healthyBinding = m.binding;
                if (healthyBinding != null) {
                    // Keys are dates formatted as yyyy-MM-dd, so today's entry is found by
                    // formatting the current time the same way. With no entry for today, the
                    // weight text keeps its previous value.
                    WeightEntity today = (WeightEntity)m.weightMaps.get(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
                    if (today != null) {
                        TextView person = healthyBinding.viewWeight.tvWeightValue;
                        float f = today.getWeight();
                        AppPrefs prefs = AppPrefs.INSTANCE;
                        // The chart points below use this same call chain, so the label and the
                        // chart show identical values.
                        float rounded = UIResourceUtils.roundTo(com.google.gson.internal.i_2.inch2centimeter(f, 0, AppPrefs.company), 1);
                        CharSequence val1 = String.valueOf(rounded);
                        person.setText(val1);
                    }

                    TextView unitView = healthyBinding.viewWeight.tvWeightUnit;
                    AppPrefs prefs = AppPrefs.INSTANCE;
                    String unit;
                    // AppPrefs.company 0 selects the Setup_MyInformation_UnitOfWeight label and
                    // any other value selects lbs. It is the same flag passed with the weight
                    // above.
                    if (AppPrefs.company == 0) {
                        unit = m.getString(R.string.Setup_MyInformation_UnitOfWeight);
                    } else {
                        unit = m.getString(R.string.lbs);
                    }

                    unitView.setText(unit);
                    ArrayList entries = new ArrayList();
                    // The map is cleared before refilling so points from a previous emission do
                    // not linger. Entries that share a timestamp overwrite each other in
                    // chartEntries, but both stay in the list.
                    m.chartEntries.clear();
                    float min = 0.0F;
                    float max = 0.0F;

                    for (WeightEntity entity : m.weightMaps.values()) {
                        float f1 = entity.getWeight();
                        AppPrefs entryPrefs = AppPrefs.INSTANCE;
                        float value = UIResourceUtils.roundTo(com.google.gson.internal.i_2.inch2centimeter(f1, 0, AppPrefs.company), 1);
                        // Timestamps cast to float keep only 24 significant bits. For millisecond
                        // values between 2^40 and 2^41 the step is 131072 ms, so points less than
                        // about two minutes apart share an x value.
                        w4.g_2 chartEntry = new w4.g_2((float)entity.getTimestamp(), value);
                        m.chartEntries.put((float)entity.getTimestamp(), chartEntry);
                        entries.add(chartEntry);
                        if (min == 0.0F || min > value) {
                            min = value;
                        }
                        if (max == 0.0F || max < value) {
                            max = value;
                        }
                    }

                    v4.a_2 xAxis = healthyBinding.viewWeight.quxianView.getXAxis();
                    s7.a_2.g(xAxis, "viewWeight.quxianView.xAxis");
                    // 数据点少于5个时，X轴两端各留出两天
                    if (entries.size() < 5) {
                        // 172800000 ms is 48 × 3600 × 1000, that is two days. A single point at t
                        // gives an axis from t − 2 days to t + 2 days. entries.get(0) needs at
                        // least one weight in the map. First and last are taken in LinkedHashMap
                        // insertion order, so they are the earliest and latest only if the map was
                        // filled in time order.
                        float start = ((w4.g_2)entries.get(0)).d() - (float)172800000;
                        xAxis.w = true;
                        xAxis.z = start;
                        xAxis.A = Math.abs(xAxis.y - start);
                        float end = ((w4.g_2)entries.get(entries.size() - 1)).d() + (float)172800000;
                        xAxis.x = true;
                        xAxis.y = end;
                        xAxis.A = Math.abs(end - xAxis.z);
                    }

                    w4.i_2 set = new w4.i_2(entries);
                    set.j = false;
                    set.k = false;
                    int lineColor = m.getResources().getColor(R.color.c5);
                    if (set.a == null) {
                        set.a = new ArrayList();
                    }

                    set.a.clear();
                    set.a.add(lineColor);
                    // -1 is the ARGB int for opaque white, so the gradient runs from c5 to white.
                    int[] cs = new int[]{m.getResources().getColor(R.color.c5), -1};
                    int templateFlag = d5.a_2.a;
                    ArrayList gradientColors = new ArrayList();

                    for (int i = 0; i < cs.length; ++i) {
                        gradientColors.add(cs[i]);
                    }

                    set.C = gradientColors;
                    set.z = d5.g_2.c(1.5F);
                    set.E = d5.g_2.c(4.0F);
                    set.J = true;
                    set.B = 3;
                    set.A = false;
                    ArrayList<a5.e_2> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    w4.h_2 lineData = new w4.h_2(dataSets);
                    healthyBinding.viewWeight.quxianView.setData(lineData);
                    t4.a_2 chartAnimator = healthyBinding.viewWeight.quxianView.w;
                    Objects.requireNonNull(chartAnimator);
                    TimeInterpolator interpolator = t4.b_2.a;
                    // phaseX restarts from 0 to 1 over 1000 ms on every emission, so each data
                    // update replays the animation.
                    ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0.0f, 1.0f);
                    phaseAnimator.setInterpolator(interpolator);
                    phaseAnimator.setDuration(1000L);
                    phaseAnimator.addUpdateListener(chartAnimator.a);
                    phaseAnimator.start();
                }
                return;
            }
            case 3:
            {
                ReportFragment fragment = (ReportFragment) target;
                CurAchieveLevelInfo info = (CurAchieveLevelInfo) t;

                ReportFragment.Companion companion = ReportFragment.companion;
                s7.a_2.h(fragment, "this$0");
                FragmentReportBinding reportBinding = fragment.binding;
                if (reportBinding != null) {
                    ConstraintLayout binding;

                    binding = reportBinding.clyAchieve;
                    s7.a_2.g(binding, "clyAchieve");
                    // Clicks are debounced at 500 ms. The listener captures this emission's info,
                    // and a later emission replaces it.
                    ViewAnimations.setDebouncedClickListener(binding, (long)500, new AchieveClickListener(info, fragment));

                    AchieveMedalView medalView = reportBinding.achieveMedal;
                    medalView.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_SMALLEST);
                    medalView.setHasLightFunc(false);
                    medalView.setLevel(info.getComplete());

                    TextView level = reportBinding.achieveLevelName;
                    level.setText(info.getComplete().getLevel().getDesc());

                    reportBinding.achieveLevelTip.setText(info.getCur().getTip2());

                    // The progress value is rounded to an int before being set on the bar.
                    reportBinding.achieveProgress.setProgress(UIResourceUtils.roundToInt(info.getCur().getProgress()));
                }

                return;
            }
            default: {
                // The Long drives the envelope. Null hides it. 0 shows it with the countdown
                // reset. A positive value shows it counting down from that value. A negative value
                // changes nothing.
                StepFragment m = (StepFragment) target;
                Long it = (Long)t;
                int defaultStep = StepFragment.defaultStep;
                s7.a_2.h(m, "this$0");
                if (it != null) {
                    if (it == (long)0) {
                        View envelopeView = null;
                        FragmentStepBinding stepBinding = (FragmentStepBinding) m.binding;
                        if (stepBinding != null) {
                            envelopeView = stepBinding.redEnvelope;
                        }
                        if (envelopeView != null) {
                            envelopeView.setVisibility(View.VISIBLE);
                        }

                        FragmentStepBinding resetBinding = (FragmentStepBinding)m.binding;
                        if (resetBinding != null) {
                            CountDownRedEnvelopeView ce = resetBinding.redEnvelope;
                            if (ce != null) {
                                ce.resetCountDown();
                            }
                        }
                    } else {
                        FragmentStepBinding stepBinding = (FragmentStepBinding)m.binding;
                        if (stepBinding != null) {
                            CountDownRedEnvelopeView redEnvelope = stepBinding.redEnvelope;
                            if (redEnvelope != null) {
                                // Any running countdown is reset before a new CountDownTask
                                // starts. While it runs, the countdown text is disabled and the
                                // envelope has no click listener. Only a weak reference to the
                                // text view is kept.
                                long remaining = (long)it;
                                if (!(remaining <= (long)0)) {
                                    redEnvelope.resetCountDown();
                                    redEnvelope.setVisibility(View.VISIBLE);
                                    redEnvelope.binding.tvTime.setEnabled(false);
                                    redEnvelope.binding.getRoot().setOnClickListener(null);
                                    redEnvelope.countDownTextRef = new WeakReference<>(redEnvelope.binding.tvTime);
                                    redEnvelope.countDownTimer = new CountDownTask(remaining, redEnvelope);
                                    redEnvelope.countDownTimer.start();
                                }
                            }
                        }
                    }
                } else {
                    View envelopeView = null;
                    FragmentStepBinding stepBinding = (FragmentStepBinding) m.binding;
                    if (stepBinding != null) {
                        envelopeView = stepBinding.redEnvelope;
                    }
                    if (envelopeView != null) {
                        envelopeView.setVisibility(View.GONE);
                    }

                    FragmentStepBinding resetBinding = (FragmentStepBinding) m.binding;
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
