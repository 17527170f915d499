/*
 * Routes a LiveData emission to one of nine screens, chosen by the type given at construction, and
 * writes the emitted value into that screen's views. onChanged casts target and the emitted object
 * to the pair of classes its type expects. It then sets text, visibility, adapters, animators and
 * click handlers directly through the screen's public fields and binding. No state is kept here
 * beyond target and type. State that must last between emissions, such as the gift animator, the
 * loading overlay or the one-time load flag, lives on the target screen. Several branches throw
 * when a screen field they need is still unset, so the screen must build those views before the
 * observer receives values.
 */
package app.observer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.achieve2.AchieveTotalStepActivity;
import app.invite.SleepWakingManager;
import app.invite.TaskModel;
import app.widget2.CountdownTextView;
import app.widget2.SimpleShapeButton;
import countdown.CountDownTimerImpl;
import app.ui.filter.RangeInputFilter;
import app.goldcoin.TodayTaskStateHelper;
import app.loading.ViewAnimations;
import app.luckywheel.ui.LuckyWheelActivity;
import app.belretro.ProgressOverlayView;
import scratch.card.ScratchCardActivity;
import sleep.CountDownClick;
import sleep.SleepCountDownFinish;
import sleep.SleepPunchClick;
import sleep.SleepRewardClick;
import tiger.ui.activity.GarroZoActivity;
import kotlin.Pair;
import app.util.ColorValue;
import app.wallet.WithdrawActivity;
import app.wallet.WithdrawPagerAdapter;
import app.widget.AchieveMedalView;
import app.widget.SettingsItemView;
import app.widget.SleepMainCardView;
import withdraw.WithdrawTabClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.landator.network.center.entity.model.exchange.Award;
import com.landator.network.center.entity.model.exchange.WithdrawLoadCashInfo;
import com.landator.network.center.entity.model.exchange.WithdrawLoadMainInfo;
import com.landator.network.center.entity.model.exchange.WithdrawTabInfo;
import com.landator.network.game.entity.resp.LuckyWheelInfoBean;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.databinding.FragmentMeBinding;
import com.velteZa.lucky.databinding.FragmentStepBinding;
import com.velteZa.lucky.databinding.FragmentWithdrawCashBinding;
import com.velteZa.lucky.model.CurAchieveLevelInfo;
import com.velteZa.lucky.model.sleep.SleepData;
import com.velteZa.lucky.model.sleep.SleepStatus;
import com.velteZa.lucky.ui.adapter.WithdrawCashConditionAdapter;
import com.velteZa.lucky.ui.adapter.WithdrawCashNormalAdapter;
import com.velteZa.lucky.ui.adapter.WithdrawTabAdapter;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;
import com.velteZa.lucky.ui.fragment.home.MeFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import s7.a_2;

// Shared LiveData observer; type selects which screen gets updated.
public final class ObserverDispatcher implements Observer {
    /**
     * The screen that onChanged updates. It is held by a strong reference, so the screen stays
     * reachable for as long as this observer does.
     */
    public final Object target;
    /**
     * Final, so one observer always updates the same kind of screen. onChanged switches on it for
     * each emission, and any value outside 0 to 7 goes to the default branch.
     */
    public final int type;

    /**
     * target must be the class its type expects. Type 0 is LuckyWheelActivity, 1
     * GarroZoActivity, 2 ScratchCardActivity, 3 IncomeFragment, 4 MeFragment, 5 StepFragment,
     * 6 WithdrawCashFragment and 7 WithdrawActivity; any other type is AchieveTotalStepActivity. A
     * mismatch throws ClassCastException in onChanged.
     */
    public ObserverDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The emitted value's class must match the type as well. Types 0 to 7 expect
     * LuckyWheelInfoBean, Integer, Integer, TaskModel, Pair, SleepData, WithdrawLoadCashInfo and
     * WithdrawLoadMainInfo, and the default branch expects CurAchieveLevelInfo. A value of another
     * class throws ClassCastException at the cast.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each case ends in its own return or throw, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                final LuckyWheelActivity wheelActivity = (LuckyWheelActivity) this.target;
                final LuckyWheelInfoBean luckyWheelInfoBean = (LuckyWheelInfoBean) obj;

                a_2.h(wheelActivity, "this$0");
                int totalCount = luckyWheelInfoBean.getTotalCount();
                int leftCount = luckyWheelInfoBean.getLeftCount();
                // usedCount is the number of spins already used. With totalCount 5 and leftCount 2, the
                // text shows 3 of 5.
                int usedCount = totalCount - leftCount;
                // The remaining-times text is written before tvPlay is checked. If tvPlay is
                // unset, the first text has already changed by the time the branch throws.
                TextView textView = wheelActivity.tvTimeRemain;
                if (textView == null) {
                    a_2.t("tvTimeRemain");
                    throw null;
                }
                // leftCount fills the remaining-times string on its own. With totalCount 5 and
                // leftCount 2, this line shows 2 while the play line below shows 3 of 5.
                textView.setText(wheelActivity.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, String.valueOf(leftCount)));
                TextView textView2 = wheelActivity.tvPlay;
                if (textView2 != null) {
                    textView2.setText(wheelActivity.getString(R.string.Earning_LuckyWheel_FreeToPlay, String.valueOf(usedCount), String.valueOf(totalCount)));
                    return;
                } else {
                    a_2.t("tvPlay");
                    throw null;
                }
            case 1:
                final GarroZoActivity gameActivity = (GarroZoActivity) this.target;
                final Integer remainingCounts = (Integer) obj;

                a_2.h(gameActivity, "this$0");
                // Here the emitted Integer is the remaining count itself. It fills the same
                // remaining-times string resource the wheel screen uses and is written into the
                // game binding's title.
                gameActivity.getBinding().tvTitle.setText(gameActivity.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, String.valueOf(remainingCounts)));
                return;
            case 2:
                final ScratchCardActivity scratchActivity = (ScratchCardActivity) this.target;
                final Integer remainingCounts2 = (Integer) obj;

                a_2.h(scratchActivity, "this$0");
                // Same update as type 1, written into remainText of the scratch-card binding
                // instead.
                scratchActivity.getBinding().remainText.setText(scratchActivity.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, String.valueOf(remainingCounts2)));
                return;
            case 3:
                final IncomeFragment incomeFragment = (IncomeFragment) this.target;
                final TaskModel taskModel = (TaskModel) obj;
                a_2.h(incomeFragment, "this$0");
                // getBinding() may return null. In that case the new-user and high task sections
                // are left as they were, but the task status and main list below still update.
                FragmentIncomeBinding binding = incomeFragment.getBinding();
                if (binding != null) {
                    View root = binding.viewNewUserTask.getRoot();
                    a_2.g(root, "viewNewUserTask.root");
                    // Each section disappears when its task list is empty.
                    root.setVisibility(!taskModel.getNewUserTasks().isEmpty() ? View.VISIBLE : View.GONE);
                    // The adapter gets the list even when it is empty and its section has just
                    // been hidden.
                    incomeFragment.getSecondTaskAdapter().setList(taskModel.getNewUserTasks());
                    View root2 = binding.viewHighTask.getRoot();
                    a_2.g(root2, "viewHighTask.root");
                    root2.setVisibility(!taskModel.getHighTasks().isEmpty() ? View.VISIBLE : View.GONE);
                    incomeFragment.getThirdTaskAdapter().setList(taskModel.getHighTasks());
                }
                a_2.g(taskModel, "it");
                // setTaskStatus and the main adapter run outside the binding check, so they are
                // updated even when the binding is null.
                incomeFragment.setTaskStatus(taskModel);
                incomeFragment.getMainTaskAdapter().setList(taskModel != null ? taskModel.getTodayTasks() : null);
                // The binding is read again. The today-task card is touched only when it is
                // non-null, and the branch returns in either case.
                final FragmentIncomeBinding fragmentIncomeBinding = incomeFragment.getBinding();
                if (fragmentIncomeBinding != null) {
                    // The label is pro followed by a percent sign, so a pro of 75 reads 75%.
                    fragmentIncomeBinding.viewTodayTask.tvTaskPro.setText(taskModel.getPro() + "%");
                    // hasRecord is read once and used for both the progress group and the
                    // animation choice below, so both decisions see the same answer.
                    boolean hasRecord = TodayTaskStateHelper.INSTANCE.hasRecord(9);
                    // Without a record for 9, the progress group is shown and the runnable is
                    // re-posted. With one, gpTime becomes INVISIBLE (keeps its space) and the
                    // group becomes GONE.
                    if (!hasRecord) {
                        // Only this branch shows gpTime together with the group and queues the
                        // progress runnable.
                        Group gpPro = fragmentIncomeBinding.viewTodayTask.gpPro;
                        a_2.g(gpPro, "viewTodayTask.gpPro");
                        gpPro.setVisibility(View.VISIBLE);
                        fragmentIncomeBinding.viewTodayTask.gpTime.setVisibility(View.VISIBLE);
                        // When getProgressRunnable returns the same instance each time, removing
                        // it first leaves at most one pending copy on gpTime's queue, however many
                        // emissions arrive.
                        fragmentIncomeBinding.viewTodayTask.gpTime.removeCallbacks(incomeFragment.getProgressRunnable());
                        fragmentIncomeBinding.viewTodayTask.gpTime.post(incomeFragment.getProgressRunnable());
                    } else if (taskModel.getPro() == 100 || hasRecord) {
                        fragmentIncomeBinding.viewTodayTask.gpTime.setVisibility(View.INVISIBLE);
                        Group gpPro2 = fragmentIncomeBinding.viewTodayTask.gpPro;
                        a_2.g(gpPro2, "viewTodayTask.gpPro");
                        gpPro2.setVisibility(View.GONE);
                    }
                    final int progress = taskModel.getPro();
                    // The gift icon swings while pro is from 50 to 99. At 100 it swings only while
                    // no record for 9 exists. In every other case the animation is stopped below.
                    boolean swinging = 50 <= progress && progress < 100;
                    if (swinging || (progress == 100 && !hasRecord)) {
                        // The countdown animation plays only in the case of 100 with no record.
                        // From 50 to 99 the gift swings alone. For example, pro 70 swings without
                        // it, while pro 100 with a record, or pro 30, goes to the else branch and
                        // stops both.
                        if (progress == 100) {
                            fragmentIncomeBinding.viewTodayTask.ivCountDown.playAnimation();
                        }
                        AppCompatImageView ivRotate = fragmentIncomeBinding.viewTodayTask.ivTaskGift;
                        if (ivRotate != null) {
                            // The sizes are read at emission time. A width of 60 puts pivot X at
                            // 30, which centres the swing horizontally. A height of 60 puts pivot
                            // Y 12 px below the top, so the lower part of the icon swings. Before
                            // layout both sizes are 0, which puts the pivot at the top-left
                            // corner.
                            ivRotate.setPivotX(ivRotate.getWidth() / 2.0f);
                        }
                        AppCompatImageView ivRotate2 = fragmentIncomeBinding.viewTodayTask.ivTaskGift;
                        if (ivRotate2 != null) {
                            ivRotate2.setPivotY(ivRotate2.getHeight() * 0.2f);
                        }
                        // The animator is built once and reused. Each 400 ms cycle goes 0° → 15° →
                        // 0° → −15° → 0°, linearly, and repeats it forever.
                        if (incomeFragment.getProgressAnimator() == null) {
                            // The animator is created only while the getter returns null. If the
                            // gift view is null, the animator stays null and creation is tried
                            // again on the next emission.
                            AppCompatImageView ivRotate3 = fragmentIncomeBinding.viewTodayTask.ivTaskGift;
                            incomeFragment.setProgressAnimator(ivRotate3 != null ? ObjectAnimator.ofFloat(ivRotate3, View.ROTATION, 0.0f, 15.0f, 0.0f, -15.0f, 0.0f) : null);
                            ValueAnimator valueAnimator = incomeFragment.getProgressAnimator();
                            if (valueAnimator != null) {
                                valueAnimator.setInterpolator(new LinearInterpolator());
                            }
                            ValueAnimator valueAnimator2 = incomeFragment.getProgressAnimator();
                            if (valueAnimator2 != null) {
                                valueAnimator2.setRepeatCount(ValueAnimator.INFINITE);
                            }
                            ValueAnimator valueAnimator3 = incomeFragment.getProgressAnimator();
                            if (valueAnimator3 != null) {
                                valueAnimator3.setDuration(400L);
                            }
                        }
                        ValueAnimator valueAnimator4 = incomeFragment.getProgressAnimator();
                        // The isStarted check means a repeated emission never calls start again on
                        // an animator that is already running.
                        if (valueAnimator4 != null && !valueAnimator4.isStarted()) {
                            ValueAnimator valueAnimator5 = incomeFragment.getProgressAnimator();
                            if (valueAnimator5 != null) {
                                valueAnimator5.start();
                            }
                        }
                    } else {
                        // end(), unlike cancel(), moves the animator to its last value, so the
                        // icon is left at 0°, upright, instead of frozen mid-swing.
                        fragmentIncomeBinding.viewTodayTask.gpTime.setVisibility(View.INVISIBLE);
                        LottieAnimationView ivCountDown = fragmentIncomeBinding.viewTodayTask.ivCountDown;
                        a_2.g(ivCountDown, "viewTodayTask.ivCountDown");
                        ViewAnimations.cancelAnimation(ivCountDown, 0);
                        ValueAnimator valueAnimator6 = incomeFragment.getProgressAnimator();
                        if (valueAnimator6 != null) {
                            valueAnimator6.end();
                        }
                    }
                    // Every path through this block gives the bar the raw pro value, after the
                    // visibility and animation choices have been made.
                    fragmentIncomeBinding.viewTodayTask.taskProgressbar.setProgress(progress);
                    return;
                }
                return;
            case 4:
                final MeFragment meFragment = (MeFragment) this.target;
                // The pair carries a string resource id first and an Integer second. A null pair
                // clears the record item by passing two nulls.
                final Pair pair2 = (Pair) obj;
                a_2.h(meFragment, "this$0");
                if (pair2 != null) {
                    FragmentMeBinding fragmentMeBinding = meFragment.getBinding();
                    SettingsItemView settingsItemView;
                    if (fragmentMeBinding != null && (settingsItemView = fragmentMeBinding.itemForRecord) != null) {
                        // The first element is read as a Number and narrowed to int for use as a
                        // resource id, so any boxed number works there. The second must be an
                        // Integer or null, or the cast throws.
                        settingsItemView.setColoredContent(meFragment.getString(((Number) pair2.getFirst()).intValue()), (Integer) pair2.getSecond());
                    }
                } else {
                    FragmentMeBinding fragmentMeBinding2 = meFragment.getBinding();
                    SettingsItemView settingsItemView2;
                    if (fragmentMeBinding2 != null && (settingsItemView2 = fragmentMeBinding2.itemForRecord) != null) {
                        settingsItemView2.setColoredContent(null, null);
                    }
                }
                return;
            case 5:
                final StepFragment stepFragment = (StepFragment) this.target;
                final SleepData sleepData = (SleepData) obj;
                a_2.h(stepFragment, "$this_sleepInitView");
                // A coin amount of exactly 0 hides the whole sleep card and skips every status
                // update. Any other amount, negative included, goes on to set up and show the
                // card.
                if (sleepData.getGcoin() == 0) {
                    FragmentStepBinding fragmentStepBinding = stepFragment.getBinding();
                    View view = fragmentStepBinding != null ? fragmentStepBinding.sleep : null;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    FragmentStepBinding fragmentStepBinding2 = stepFragment.getBinding();
                    SleepMainCardView sleepMainCardView;
                    if (fragmentStepBinding2 != null && (sleepMainCardView = fragmentStepBinding2.sleep) != null) {
                        // one-time setup of the card
                        if (!sleepMainCardView.isInit()) {
                            sleepMainCardView.setInit(true);
                            // The time window is appended as fixed text after the localized
                            // prefix, with a space between them.
                            sleepMainCardView.getBinding().tvSubtitle.setText(sleepMainCardView.getContext().getString(R.string.PuchTime) + " 21:00-24:00");
                            sleepMainCardView.getBinding().proSleep.setCap(Paint.Cap.ROUND);
                            CountdownTextView tvCountDown = sleepMainCardView.getBinding().tvCountDown;
                            a_2.g(tvCountDown, "binding.tvCountDown");
                            ViewAnimations.setDebouncedClickListener(tvCountDown, 500L, new CountDownClick(sleepMainCardView));
                            // The coin figure comes from the first emission that reaches this
                            // setup. Later emissions with another gcoin leave this text unchanged.
                            sleepMainCardView.getBinding().tvTip.setText(sleepMainCardView.getContext().getString(R.string.Receive_Coins, String.valueOf(sleepData.getGcoin())));
                        }
                        // Switching on a null status throws NullPointerException. A status not
                        // listed below leaves the card's views as they were, but the card is still
                        // made visible further down.
                        SleepStatus status = sleepData.getStatus();
                        switch (status) {
                            // Both idle states show 0 progress with the Not_Start label and hide
                            // and reset the countdown. In this state the button reads Unopened, is
                            // disabled and has its click listener removed.
                            case IDLE_CAN_NOT_TASK: {
                                String string = sleepMainCardView.getContext().getString(R.string.Not_Start);
                                a_2.g(string, "context.getString(R.string.Not_Start)");
                                sleepMainCardView.showProgress(0.0f, string);
                                View tvCountDown = sleepMainCardView.getBinding().tvCountDown;
                                a_2.g(tvCountDown, "binding.tvCountDown");
                                tvCountDown.setVisibility(View.GONE);
                                // Every status other than TASKING hides and resets the countdown,
                                // so only TASKING leaves it showing.
                                sleepMainCardView.getBinding().tvCountDown.reset();
                                SimpleShapeButton tvSleep = sleepMainCardView.getBinding().tvSleep;
                                String string1 = sleepMainCardView.getContext().getString(R.string.Unopened);
                                a_2.g(string1, "context.getString(R.string.Unopened)");
                                tvSleep.setContent(string1);
                                sleepMainCardView.getBinding().tvSleep.setEnabled(false);
                                sleepMainCardView.getBinding().tvSleep.setOnClickListener(null);
                                SimpleShapeButton tvSleep2 = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep2, "binding.tvSleep");
                                ViewAnimations.cancelAnimation(tvSleep2, 0);
                                View flyChartSleepEmpty = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                a_2.g(flyChartSleepEmpty, "binding.flyChartSleepEmpty");
                                flyChartSleepEmpty.setVisibility(View.VISIBLE);
                                // svg_sleep_empty2 is the placeholder art for both idle states and
                                // for a GOT_REWARD day with no sessions. COMPLETE uses
                                // svg_sleep_empty instead.
                                sleepMainCardView.getBinding().viewEmpty.setBackgroundResource(R.drawable.svg_sleep_empty2);
                                break;
                            }
                            // Same as the state above, except that the button is enabled, shows
                            // the punch-time text and is given a listener that wraps
                            // SleepPunchClick.
                            case IDLE_CAN_TASK: {
                                String string = sleepMainCardView.getContext().getString(R.string.Not_Start);
                                a_2.g(string, "context.getString(R.string.Not_Start)");
                                sleepMainCardView.showProgress(0.0f, string);
                                View tvCountDown = sleepMainCardView.getBinding().tvCountDown;
                                a_2.g(tvCountDown, "binding.tvCountDown");
                                tvCountDown.setVisibility(View.GONE);
                                sleepMainCardView.getBinding().tvCountDown.reset();
                                SimpleShapeButton tvSleep = sleepMainCardView.getBinding().tvSleep;
                                String string1 = sleepMainCardView.getContext().getString(R.string.SleepPuchTime);
                                a_2.g(string1, "context.getString(R.string.SleepPuchTime)");
                                tvSleep.setContent(string1);
                                sleepMainCardView.getBinding().tvSleep.setEnabled(true);
                                SimpleShapeButton tvSleep2 = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep2, "binding.tvSleep");
                                ViewAnimations.setDebouncedClickListener(tvSleep2, 500L, new SleepPunchClick(sleepMainCardView));
                                SimpleShapeButton tvSleep3 = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep3, "binding.tvSleep");
                                ViewAnimations.cancelAnimation(tvSleep3, 0);
                                View flyChartSleepEmpty = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                a_2.g(flyChartSleepEmpty, "binding.flyChartSleepEmpty");
                                flyChartSleepEmpty.setVisibility(View.VISIBLE);
                                sleepMainCardView.getBinding().viewEmpty.setBackgroundResource(R.drawable.svg_sleep_empty2);
                                break;
                            }
                            case TASKING: {
                                Long passTime = sleepData.getPassTime();
                                long longValue;
                                // passed time, clamped to 0..8 hours
                                if (passTime != null && (longValue = passTime) >= 0L) {
                                    // 28,800,000 ms is 8 × 3,600,000, which is eight hours. A
                                    // passTime of 36,000,000 (10 h) is cut down to it, and a null
                                    // or negative one becomes 0.
                                    if (longValue > 28800000L) {
                                        longValue = 28800000L;
                                    }
                                } else {
                                    longValue = 0L;
                                }
                                sleepMainCardView.showDuration(longValue);
                                View tvCountDown = sleepMainCardView.getBinding().tvCountDown;
                                a_2.g(tvCountDown, "binding.tvCountDown");
                                tvCountDown.setVisibility(View.VISIBLE);
                                CountdownTextView countdownTextView = sleepMainCardView.getBinding().tvCountDown;
                                // remaining is what is left of the eight hours. For example, 3 h
                                // passed (10,800,000) leaves 18,000,000 ms, which is 5 h. At the
                                // cap it is 0 and the timer block is skipped, although the
                                // countdown view was made visible just above.
                                long remaining = 28800000L - longValue;
                                SleepCountDownFinish finishCallback = new SleepCountDownFinish(sleepMainCardView);
                                if (remaining > 0L) {
                                    // The view is reset first. leftTimeMs, textRef and listener
                                    // are all filled before the new timer is stored on the view
                                    // and started in the same expression.
                                    countdownTextView.reset();
                                    countdownTextView.setVisibility(View.VISIBLE);
                                    countdownTextView.leftTimeMs = remaining;
                                    // The weak reference does not by itself keep the countdown
                                    // view reachable.
                                    countdownTextView.textRef = new WeakReference<>(countdownTextView);
                                    countdownTextView.listener = finishCallback;
                                    (countdownTextView.timer = new CountDownTimerImpl(remaining, countdownTextView)).start();
                                }
                                // While tasking, the button is blank, disabled and has no
                                // listener. The elapsed time is shown through showDuration rather
                                // than a progress label.
                                sleepMainCardView.getBinding().tvSleep.setContent("");
                                sleepMainCardView.getBinding().tvSleep.setEnabled(false);
                                sleepMainCardView.getBinding().tvSleep.setOnClickListener(null);
                                SimpleShapeButton tvSleep = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep, "binding.tvSleep");
                                ViewAnimations.cancelAnimation(tvSleep, 0);
                                View flyChartSleepEmpty = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                a_2.g(flyChartSleepEmpty, "binding.flyChartSleepEmpty");
                                flyChartSleepEmpty.setVisibility(View.GONE);
                                // The chart gets the raw passTime, not the clamped value used for
                                // the duration and the countdown.
                                sleepMainCardView.getBinding().chartSleep.setData(sleepData.getStartTime(), sleepData.getSleepWakingSessions(), sleepData.getPassTime());
                                break;
                            }
                            case COMPLETE: {
                                // Full progress with the fixed label 8H, matching the eight-hour
                                // cap used while tasking.
                                sleepMainCardView.showProgress(100.0f, "8H");
                                View tvCountDown = sleepMainCardView.getBinding().tvCountDown;
                                a_2.g(tvCountDown, "binding.tvCountDown");
                                tvCountDown.setVisibility(View.GONE);
                                sleepMainCardView.getBinding().tvCountDown.reset();
                                SimpleShapeButton tvSleep = sleepMainCardView.getBinding().tvSleep;
                                String string = sleepMainCardView.getContext().getString(R.string.Sleep_Got);
                                a_2.g(string, "context.getString(R.string.Sleep_Got)");
                                tvSleep.setContent(string);
                                sleepMainCardView.getBinding().tvSleep.setEnabled(true);
                                SimpleShapeButton tvSleep2 = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep2, "binding.tvSleep");
                                // Only in this state is the button enabled with the Sleep_Got
                                // label, given a listener wrapping SleepRewardClick and passed to
                                // startPulse. Every other state calls cancelAnimation on it
                                // instead.
                                ViewAnimations.setDebouncedClickListener(tvSleep2, 500L, new SleepRewardClick(sleepMainCardView));
                                SimpleShapeButton tvSleep3 = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep3, "binding.tvSleep");
                                ViewAnimations.startPulse(tvSleep3, 0);
                                View flyChartSleepEmpty = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                a_2.g(flyChartSleepEmpty, "binding.flyChartSleepEmpty");
                                flyChartSleepEmpty.setVisibility(View.GONE);
                                // In both COMPLETE and GOT_REWARD the chart length is fixed at the
                                // full 28,800,000 ms instead of passTime.
                                sleepMainCardView.getBinding().chartSleep.setData(sleepData.getStartTime(), sleepData.getSleepWakingSessions(), 28800000L);
                                // The empty placeholder shows only when the sleep feature is on and
                                // the session list is null. An empty list keeps the chart.
                                if (SleepWakingManager.INSTANCE.isSleepFeatureOn() && sleepData.getSleepWakingSessions() == null) {
                                    View flyChartSleepEmpty2 = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                    a_2.g(flyChartSleepEmpty2, "binding.flyChartSleepEmpty");
                                    flyChartSleepEmpty2.setVisibility(View.VISIBLE);
                                    sleepMainCardView.getBinding().viewEmpty.setBackgroundResource(R.drawable.svg_sleep_empty);
                                }
                                break;
                            }
                            // After the reward, the card goes back to the idle look with a
                            // disabled Unopened button, while the chart still draws the day's
                            // sessions.
                            case GOT_REWARD: {
                                String string = sleepMainCardView.getContext().getString(R.string.Not_Start);
                                a_2.g(string, "context.getString(R.string.Not_Start)");
                                sleepMainCardView.showProgress(0.0f, string);
                                View tvCountDown = sleepMainCardView.getBinding().tvCountDown;
                                a_2.g(tvCountDown, "binding.tvCountDown");
                                tvCountDown.setVisibility(View.GONE);
                                sleepMainCardView.getBinding().tvCountDown.reset();
                                SimpleShapeButton tvSleep = sleepMainCardView.getBinding().tvSleep;
                                String string1 = sleepMainCardView.getContext().getString(R.string.Unopened);
                                a_2.g(string1, "context.getString(R.string.Unopened)");
                                tvSleep.setContent(string1);
                                sleepMainCardView.getBinding().tvSleep.setEnabled(false);
                                sleepMainCardView.getBinding().tvSleep.setOnClickListener(null);
                                SimpleShapeButton tvSleep2 = sleepMainCardView.getBinding().tvSleep;
                                a_2.g(tvSleep2, "binding.tvSleep");
                                ViewAnimations.cancelAnimation(tvSleep2, 0);
                                View flyChartSleepEmpty = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                a_2.g(flyChartSleepEmpty, "binding.flyChartSleepEmpty");
                                flyChartSleepEmpty.setVisibility(View.GONE);
                                sleepMainCardView.getBinding().chartSleep.setData(sleepData.getStartTime(), sleepData.getSleepWakingSessions(), 28800000L);
                                // A non-empty session list keeps the chart in view. A null or
                                // empty list shows the placeholder. COMPLETE differs: it shows the
                                // placeholder only for a null list, and only when the feature is
                                // on.
                                if (sleepData.getSleepWakingSessions() != null && !sleepData.getSleepWakingSessions().isEmpty()) {
                                    break;
                                }
                                View flyChartSleepEmpty2 = sleepMainCardView.getBinding().flyChartSleepEmpty;
                                a_2.g(flyChartSleepEmpty2, "binding.flyChartSleepEmpty");
                                flyChartSleepEmpty2.setVisibility(View.VISIBLE);
                                sleepMainCardView.getBinding().viewEmpty.setBackgroundResource(R.drawable.svg_sleep_empty2);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // The card is made visible after the status update whichever status applied.
                    // refreshIncomeGame runs on both the hidden and the shown paths.
                    FragmentStepBinding fragmentStepBinding3 = stepFragment.getBinding();
                    View sleepImpl = fragmentStepBinding3 != null ? fragmentStepBinding3.sleep : null;
                    if (sleepImpl != null) {
                        sleepImpl.setVisibility(View.VISIBLE);
                    }
                }
                stepFragment.refreshIncomeGame();
                return;
            case 6:
                final WithdrawCashFragment cashFragment = (WithdrawCashFragment) this.target;
                // A null value changes nothing. Otherwise it is stored on the fragment as
                // loadCashInfo before any view is touched.
                final WithdrawLoadCashInfo value = (WithdrawLoadCashInfo) obj;
                a_2.h(cashFragment, "this$0");
                if (value != null) {
                    cashFragment.loadCashInfo = value;
                    // When there are condition awards, the first one is made the selected award
                    // before the list is handed over. When there are none, the condition section
                    // is hidden.
                    if (!value.getCashConditionAwardList().isEmpty()) {
                        WithdrawCashConditionAdapter withdrawCashConditionAdapter = cashFragment.mConditionAdapter;
                        if (withdrawCashConditionAdapter == null) {
                            a_2.t("mConditionAdapter");
                            throw null;
                        }
                        withdrawCashConditionAdapter.setSelectedAward(value.getCashConditionAwardList().get(0));
                        WithdrawCashConditionAdapter withdrawCashConditionAdapter2 = cashFragment.mConditionAdapter;
                        if (withdrawCashConditionAdapter2 == null) {
                            a_2.t("mConditionAdapter");
                            throw null;
                        }
                        withdrawCashConditionAdapter2.setList(value.getCashConditionAwardList());
                    } else {
                        FragmentWithdrawCashBinding fragmentWithdrawCashBinding = cashFragment.getBinding();
                        View view2 = fragmentWithdrawCashBinding != null ? fragmentWithdrawCashBinding.conditionLayout : null;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                    }
                    if (!value.getCashNormalAwardList().isEmpty()) {
                        // The first normal award is preselected only when no condition awards
                        // exist, so at most one list gets a selection from here. With 2 condition
                        // awards and 3 normal awards, condition award 0 is selected and the normal
                        // adapter gets no selection.
                        if (value.getCashConditionAwardList().isEmpty()) {
                            WithdrawCashNormalAdapter withdrawCashNormalAdapter = cashFragment.mNormalAdapter;
                            if (withdrawCashNormalAdapter == null) {
                                a_2.t("mNormalAdapter");
                                throw null;
                            }
                            withdrawCashNormalAdapter.setSelectedAward(value.getCashNormalAwardList().get(0));
                        }
                        WithdrawCashNormalAdapter withdrawCashNormalAdapter2 = cashFragment.mNormalAdapter;
                        if (withdrawCashNormalAdapter2 == null) {
                            a_2.t("mNormalAdapter");
                            throw null;
                        }
                        withdrawCashNormalAdapter2.setList(value.getCashNormalAwardList());
                    } else {
                        FragmentWithdrawCashBinding fragmentWithdrawCashBinding2 = cashFragment.getBinding();
                        View view3 = fragmentWithdrawCashBinding2 != null ? fragmentWithdrawCashBinding2.normalLayout : null;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                    }
                    // A new Paint is made on each emission, and its alpha is set before it is
                    // handed to setLayerType for the withdraw button.
                    final Paint paint = new Paint();
                    FragmentWithdrawCashBinding fragmentWithdrawCashBinding3 = cashFragment.getBinding();
                    if (fragmentWithdrawCashBinding3 != null) {
                        // isOther picks the form. When true, it disables the button, shows tvWarn
                        // and hides every input field and label. When false, it enables the button
                        // and shows the account fields and the remark. The full-name fields stay
                        // hidden in both forms, and the custom-amount fields appear only when
                        // cashCustom is set.
                        if (value.isOther()) {
                            // Alpha 102 of 255 is 40 % opacity. On a software
                            // layer, drawing the layer through this paint's
                            // alpha fades the whole disabled button.
                            paint.setAlpha(102);
                            fragmentWithdrawCashBinding3.btnWithdraw.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
                            fragmentWithdrawCashBinding3.btnWithdraw.setEnabled(false);

                            View tvWarn = fragmentWithdrawCashBinding3.tvWarn;
                            a_2.g(tvWarn, "tvWarn");
                            tvWarn.setVisibility(View.VISIBLE);
                            View tvCustomValue = fragmentWithdrawCashBinding3.tvCustomValue;
                            a_2.g(tvCustomValue, "tvCustomValue");
                            tvCustomValue.setVisibility(View.GONE);
                            View etCustomValue = fragmentWithdrawCashBinding3.etCustomValue;
                            a_2.g(etCustomValue, "etCustomValue");
                            etCustomValue.setVisibility(View.GONE);
                            View tvAccount = fragmentWithdrawCashBinding3.tvAccount;
                            a_2.g(tvAccount, "tvAccount");
                            tvAccount.setVisibility(View.GONE);
                            View etAccount = fragmentWithdrawCashBinding3.etAccount;
                            a_2.g(etAccount, "etAccount");
                            etAccount.setVisibility(View.GONE);
                            View tvFullName = fragmentWithdrawCashBinding3.tvFullName;
                            a_2.g(tvFullName, "tvFullName");
                            tvFullName.setVisibility(View.GONE);
                            View etFullName = fragmentWithdrawCashBinding3.etFullName;
                            a_2.g(etFullName, "etFullName");
                            etFullName.setVisibility(View.GONE);
                            View tvRemark = fragmentWithdrawCashBinding3.tvRemark;
                            a_2.g(tvRemark, "tvRemark");
                            tvRemark.setVisibility(View.GONE);
                        } else {
                            // Full alpha 255 removes the 40 % fade left by an earlier emission,
                            // because the software layer is set again with this paint.
                            paint.setAlpha(255);
                            fragmentWithdrawCashBinding3.btnWithdraw.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);

                            View tvWarn = fragmentWithdrawCashBinding3.tvWarn;
                            a_2.g(tvWarn, "tvWarn");
                            tvWarn.setVisibility(View.GONE);
                            fragmentWithdrawCashBinding3.btnWithdraw.setEnabled(true);
                            View tvAccount = fragmentWithdrawCashBinding3.tvAccount;
                            a_2.g(tvAccount, "tvAccount");
                            tvAccount.setVisibility(View.VISIBLE);
                            View etAccount = fragmentWithdrawCashBinding3.etAccount;
                            a_2.g(etAccount, "etAccount");
                            etAccount.setVisibility(View.VISIBLE);
                            View tvFullName = fragmentWithdrawCashBinding3.tvFullName;
                            a_2.g(tvFullName, "tvFullName");
                            tvFullName.setVisibility(View.GONE);
                            View etFullName = fragmentWithdrawCashBinding3.etFullName;
                            a_2.g(etFullName, "etFullName");
                            etFullName.setVisibility(View.GONE);
                            // The custom-amount field and its label appear only when the info
                            // carries a cashCustom award. Otherwise both are hidden.
                            if (value.getCashCustom() != null) {
                                View tvCustomValue = fragmentWithdrawCashBinding3.tvCustomValue;
                                a_2.g(tvCustomValue, "tvCustomValue");
                                tvCustomValue.setVisibility(View.VISIBLE);
                                View etCustomValue = fragmentWithdrawCashBinding3.etCustomValue;
                                a_2.g(etCustomValue, "etCustomValue");
                                etCustomValue.setVisibility(View.VISIBLE);
                                TextView etCustomValue2 = fragmentWithdrawCashBinding3.etCustomValue;

                                RangeInputFilter[] inputFilterArr = new RangeInputFilter[1];
                                Award cashCustom = value.getCashCustom();
                                a_2.e(cashCustom);
                                float maxAmount = cashCustom.getMaxAmount();
                                // The filter's lower bound is 0, not minAmount. minAmount appears
                                // only in the tip text below.
                                inputFilterArr[0] = new RangeInputFilter(0.0f, maxAmount);
                                etCustomValue2.setFilters(inputFilterArr);
                                TextView tvCustomTip = fragmentWithdrawCashBinding3.tvCustomTip;
                                // minAmount is cut to an int for the tip, so 9.99 shows as 9. The
                                // same figure fills both format arguments.
                                String string = cashFragment.getString(R.string.Withdrawal_Mini, String.valueOf((int) value.getCashCustom().getMinAmount()), String.valueOf((int) value.getCashCustom().getMinAmount()));
                                tvCustomTip.setText(string);
                            } else {
                                View tvCustomValue2 = fragmentWithdrawCashBinding3.tvCustomValue;
                                a_2.g(tvCustomValue2, "tvCustomValue");
                                tvCustomValue2.setVisibility(View.GONE);
                                View etCustomValue3 = fragmentWithdrawCashBinding3.etCustomValue;
                                a_2.g(etCustomValue3, "etCustomValue");
                                etCustomValue3.setVisibility(View.GONE);
                            }
                            // In the enabled form the remark is shown whether or not a custom
                            // amount exists.
                            View tvRemark2 = fragmentWithdrawCashBinding3.tvRemark;
                            a_2.g(tvRemark2, "tvRemark");
                            tvRemark2.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            case 7:
                final WithdrawActivity withdrawActivity = (WithdrawActivity) this.target;
                final WithdrawLoadMainInfo withdrawLoadMainInfo = (WithdrawLoadMainInfo) obj;
                a_2.h(withdrawActivity, "this$0");
                // While pendingLoad is true, every emission is ignored. The flag is set only once
                // the data is here, so a null emission leaves it clear.
                if (withdrawActivity.pendingLoad) {
                    return;
                }
                // A null emission means the data has not arrived yet, and the loading overlay is
                // shown. A non-null one hides any overlay before the tabs are built.
                if (withdrawLoadMainInfo == null) {
                    if (withdrawActivity.loadingOverlay == null) {
                        // The overlay is created once and kept in loadingOverlay. Later null
                        // emissions only toggle its visibility.
                        withdrawActivity.loadingOverlay = new ProgressOverlayView(withdrawActivity);

                        ViewGroup rootView = withdrawActivity.getMViewBind().rootView;
                        if (rootView != null) {
                            // Index -1 appends the overlay as the last child, so it draws above
                            // the others. The MATCH_PARENT layout params make it fill
                            // the root.
                            rootView.addView(withdrawActivity.loadingOverlay, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                    }
                    ProgressOverlayView progressOverlayView = withdrawActivity.loadingOverlay;
                    if (progressOverlayView != null) {
                        progressOverlayView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ProgressOverlayView progressOverlayView2 = withdrawActivity.loadingOverlay;
                    if (progressOverlayView2 != null) {
                        progressOverlayView2.setVisibility(View.GONE);
                    }
                }
                if (withdrawLoadMainInfo == null) {
                    return;
                }
                // The flag is set before the tab list is checked, so even an emission with no tabs
                // counts as the one load.
                withdrawActivity.pendingLoad = true;
                ArrayList<WithdrawTabInfo> withdrawTabInfos = withdrawLoadMainInfo.getWithdrawTabInfos();
                if (withdrawTabInfos.isEmpty()) {
                    return;
                }
                // pager positions of the first tab of each type, and the page count
                final ColorValue cashPagerIndex = new ColorValue();
                // These three ColorValue objects serve as mutable int holders. cashPagerIndex is the
                // pager page of the first type-2 tab, amazonPagerIndex is the page of the first type-1
                // tab, and pageCount is the page count. A value of -1 means no tab of that type
                // exists. The same instances go to the click listener and to the pager adapter.
                cashPagerIndex.value = -1;
                final ColorValue amazonPagerIndex = new ColorValue();
                amazonPagerIndex.value = -1;
                final ColorValue pageCount = new ColorValue();
                // Only the first tab of each type gets a page. Later tabs of the same type, and
                // tabs of any other type, add none. For tab types [1, 2, 1, 3] this gives
                // amazonPagerIndex = 0, cashPagerIndex = 1 and pageCount = 2.
                for (WithdrawTabInfo withdrawTabInfo : withdrawTabInfos) {
                    // The -1 test lets only the first tab of a type claim a page. pageCount grows
                    // by one per claim, so it ends between 0 and 2.
                    if (withdrawTabInfo.getType() == 2 && cashPagerIndex.value == -1) {
                        cashPagerIndex.value = pageCount.value;
                        pageCount.value++;
                    } else if (withdrawTabInfo.getType() == 1 && amazonPagerIndex.value == -1) {
                        amazonPagerIndex.value = pageCount.value;
                        pageCount.value++;
                    }
                }
                RecyclerView recyclerView = withdrawActivity.getMViewBind().list;
                // Without an item animator, changes to the tab rows, such as a new selection, are
                // redrawn without change animations.
                recyclerView.setItemAnimator(null);
                // The tabs run horizontally, not laid out in reverse.
                recyclerView.setLayoutManager(new LinearLayoutManager(withdrawActivity, RecyclerView.HORIZONTAL, false));
                // A new tab adapter is created and stored in mAdapter on this emission, before its
                // click listener and selection are set.
                WithdrawTabAdapter tabAdapter = new WithdrawTabAdapter(withdrawActivity);
                withdrawActivity.mAdapter = tabAdapter;
                tabAdapter.setOnItemChildClickListener(new WithdrawTabClickListener(withdrawActivity, cashPagerIndex, amazonPagerIndex));
                recyclerView.setAdapter(tabAdapter);
                // selectedIndex is the index of the selected tab and is used both to pick the tab and to
                // scroll the list to it. withdrawTabInfos is non-empty here, so size() - 1 is at
                // least 0.
                final int selectedIndex = com.google.gson.internal.i_2.coerceInRange(withdrawActivity.selectedTabIndex, withdrawTabInfos.size() - 1);
                final WithdrawTabInfo withdrawTabInfo = withdrawTabInfos.get(selectedIndex);
                a_2.g(withdrawTabInfo, "tabList[defaultPosition]");
                WithdrawTabAdapter withdrawTabAdapter = withdrawActivity.mAdapter;
                if (withdrawTabAdapter == null) {
                    a_2.t("mAdapter");
                    throw null;
                }
                // The selected tab is set on the adapter and passed to the view model before
                // setList gives the adapter its rows.
                withdrawTabAdapter.setSelectedTab(withdrawTabInfo);
                withdrawActivity.getMViewModel().selectTab(withdrawTabInfo);
                WithdrawTabAdapter adapter = withdrawActivity.mAdapter;
                if (adapter == null) {
                    a_2.t("mAdapter");
                    throw null;
                }
                adapter.setList(withdrawTabInfos);
                // Scrolls the horizontal tab list so that the selected tab is in view.
                withdrawActivity.getMViewBind().list.scrollToPosition(selectedIndex);

                // With swiping turned off, pages change only through setCurrentItem calls such as
                // the ones below.
                withdrawActivity.getMViewBind().pager.setUserInputEnabled(false);
                withdrawActivity.getMViewBind().pager.setAdapter(new WithdrawPagerAdapter(withdrawActivity, pageCount, cashPagerIndex, amazonPagerIndex));
                // Only tab types 2 and 1 move the pager, and false jumps there without a scroll
                // animation. For tabs [1, 2] with the second selected, the pager goes to page 1.
                // For any other type the pager keeps its current page.
                if (withdrawTabInfo.getType() == 2) {
                    withdrawActivity.getMViewBind().pager.setCurrentItem(cashPagerIndex.value, false);
                } else if (withdrawTabInfo.getType() == 1) {
                    withdrawActivity.getMViewBind().pager.setCurrentItem(amazonPagerIndex.value, false);
                }
                return;
            default:
                final AchieveTotalStepActivity achieveActivity = (AchieveTotalStepActivity) this.target;
                final CurAchieveLevelInfo curAchieveLevelInfo = (CurAchieveLevelInfo) obj;
                a_2.h(achieveActivity, "this$0");
                // setup with the large layout runs on every emission, before the level is applied.
                AchieveMedalView achieveMedalView = achieveActivity.getMViewBind().medalView;
                achieveMedalView.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_LARGE);
                // getComplete sets the medal level, while getCur supplies both the tip text and
                // the bar's progress.
                achieveActivity.getMViewBind().medalView.setLevel(curAchieveLevelInfo.getComplete());
                TextView curAchieveTip = achieveActivity.getMViewBind().curAchieveTip;
                curAchieveTip.setText(curAchieveLevelInfo.getCur().getTip1());
                achieveActivity.getMViewBind().progressBar.setProgress(curAchieveLevelInfo.getCur().getProgress());
                return;
        }
    }
}
