/*
 * Routes LiveData updates to one of several screens from a single Observer class. The constructor
 * fixes a target object and an integer kind, and onChanged switches on kind to cast both the
 * target and the incoming value to the types that branch expects. Branches 0 and 1 only store the
 * value on an activity field. Branch 2 toggles a guide animation, branch 3 reacts to a version
 * check, branch 4 triggers a status refresh, branch 5 reconfigures the withdraw form for a payment
 * platform, and any other kind builds the medal list. A kind paired with the wrong target or value
 * type fails with ClassCastException at the cast.
 */
package app.observer;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.luckywheel.ui.LuckyWheelActivity;

import tiger.ui.activity.GarroZoActivity;

import scratch.card.ScratchCardActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.landator.network.center.entity.model.exchange.PaymentPlatform;
import com.landator.network.center.entity.model.exchange.WithdrawCashPlatform;
import com.landator.network.center.entity.model.exchange.WithdrawTabInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.FragmentWithdrawCashBinding;
import com.velteZa.lucky.model.AchieveLevelInfo;
import com.velteZa.lucky.model.CheckVersionInfo;
import com.velteZa.lucky.model.sleep.SleepResultData;
import com.velteZa.lucky.network.entity.resp.CheckVersionResp;
import com.velteZa.lucky.ui.adapter.AchieveTotalStepMedalAdapter.TotalStepMedalItem;
import com.velteZa.lucky.ui.fragment.home.MeFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment;
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean;
import com.velteZa.minigame.tiger.model.GarroZoPlayBean;

import java.util.ArrayList;
import java.util.List;

import app.achieve2.AchieveTotalStepActivity;

import kotlin.collections.CollectionsKt;

import app.update.UpdateManager;

/**
 * Implements the raw Observer type, so onChanged receives a plain Object and every branch must
 * cast it itself.
 */
public final class SwitchObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 5 have their own cases, and every other value,
     * negatives included, falls through to the medal-list default.
     */
    public final int kind;
    /**
     * The screen the update is applied to; its runtime class must match what the branch chosen by
     * kind casts it to.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field declaration order.
     */
    public SwitchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                LuckyWheelActivity activity = (LuckyWheelActivity) target;
                LuckyWheelPlayBean it = (LuckyWheelPlayBean) obj;
                // Only stores the result and touches no view; nothing in this branch starts
                // playback.
                activity.playResult = it;
                return;
            }
            case 1: {
                GarroZoActivity activity = (GarroZoActivity) target;
                GarroZoPlayBean it = (GarroZoPlayBean) obj;
                // Stored for later use on the activity; this branch changes no UI.
                activity.pendingPlay = it;
                return;
            }
            case 2: {
                ScratchCardActivity activity = (ScratchCardActivity) target;
                Boolean visible = (Boolean) obj;
                // Unboxing the Boolean means a null emission would throw NullPointerException
                // here.
                if (visible) {
                    // The isAnimating check keeps a repeated true from calling playAnimation again
                    // while the guide is already running.
                    if (!activity.getBinding().guideAnimation.isAnimating()) {
                        View lottieGuide = activity.getBinding().guideAnimation;
                        lottieGuide.setVisibility(View.VISIBLE);
                        activity.getBinding().guideAnimation.playAnimation();
                    }
                } else if (activity.getBinding().guideAnimation.isAnimating()) {
                    // Cancel the running guide animation, then hide it
                    LottieAnimationView lottieGuide2 = activity.getBinding().guideAnimation;
                    // Lottie's own cancel drops queued plays and stops the animator.
                    lottieGuide2.cancelAnimation();
                    View lottieGuide3 = activity.getBinding().guideAnimation;
                    lottieGuide3.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                MeFragment fragment = (MeFragment) target;
                CheckVersionResp it = (CheckVersionResp) obj;
                // When no new version exists the user only sees the up-to-date toast and no update
                // flow starts.
                if (!it.hasNewVersion()) {
                    ToastUtils.showShort(R.string.Setup_AppVersion_LatestVersion);
                    return;
                }
                CheckVersionInfo info = it.getInfo();
                if (info != null) {
                    // Passes "Setting" as the source label and leaves the update decision to
                    // checkUpdate. A response that reports a new version but has null info ends
                    // here with neither toast nor dialog.
                    new UpdateManager(fragment.getMActivity(), info, "Setting", null).checkUpdate();
                    return;
                }
                return;
            }
            case 4: {
                StepFragment stepFragment = (StepFragment) target;
                SleepResultData it = (SleepResultData) obj;
                // The sleep result itself is never read; any emission only asks the fragment's
                // view model to refresh the user status.
                stepFragment.getMViewModel().refreshUserStatus();
                return;
            }
            case 5: {
                WithdrawCashFragment fragment = (WithdrawCashFragment) target;
                WithdrawTabInfo it = (WithdrawTabInfo) obj;
                // Only a tab of type 2 is handled. Other types return without changing
                // paymentPlatform or any view.
                if (it.getType() == 2) {
                    PaymentPlatform payment = it.getPlatform();
                    // Assigned before the null check, so a type-2 tab with no platform clears any
                    // platform chosen earlier.
                    fragment.paymentPlatform = payment;
                    if (payment != null) {
                        // Each view access re-reads getBinding and null-checks it. An update that
                        // arrives while the binding is null changes only paymentPlatform.
                        FragmentWithdrawCashBinding binding = fragment.getBinding();
                        // Shared by every branch of the chain below and only ever set to
                        // countDivider.
                        View view = null;
                        View layoutStatus = binding != null ? binding.layoutStatus : null;
                        if (layoutStatus != null) {
                            // Only shown when the platform status is 3
                            layoutStatus.setVisibility(payment.getStatus() == 3 ? View.VISIBLE : View.GONE);
                        }
                        FragmentWithdrawCashBinding binding3 = fragment.getBinding();
                        TextView tvRemark = binding3 != null ? binding3.tvRemark : null;
                        if (tvRemark != null) {
                            tvRemark.setText(payment.getRemark());
                        }
                        // Matches the platform type against the WithdrawCashPlatform ids in order.
                        // Each branch sets the tip label and the visibility of the count field and
                        // its divider together. Example: the third and fifth ids checked show
                        // etCount and countDivider, while the first, second and fourth hide both.
                        int type = payment.getType();
                        if (type == WithdrawCashPlatform.BR_PAGBANK.getId()) {
                            FragmentWithdrawCashBinding binding4 = fragment.getBinding();
                            TextView tvCountTip = binding4 != null ? binding4.tvCountTip : null;
                            if (tvCountTip != null) {
                                tvCountTip.setText(fragment.getString(R.string.Accounts));
                            }
                            FragmentWithdrawCashBinding binding5 = fragment.getBinding();
                            View etCount = binding5 != null ? binding5.etCount : null;
                            if (etCount != null) {
                                etCount.setVisibility(View.GONE);
                            }
                            FragmentWithdrawCashBinding binding6 = fragment.getBinding();
                            if (binding6 != null) {
                                view = binding6.countDivider;
                            }
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        } else if (type == WithdrawCashPlatform.ID_DANA.getId()) {
                            FragmentWithdrawCashBinding binding7 = fragment.getBinding();
                            TextView tvCountTip2 = binding7 != null ? binding7.tvCountTip : null;
                            if (tvCountTip2 != null) {
                                tvCountTip2.setText(fragment.getString(R.string.Accounts));
                            }
                            FragmentWithdrawCashBinding binding8 = fragment.getBinding();
                            View etCount2 = binding8 != null ? binding8.etCount : null;
                            if (etCount2 != null) {
                                etCount2.setVisibility(View.GONE);
                            }
                            FragmentWithdrawCashBinding binding9 = fragment.getBinding();
                            if (binding9 != null) {
                                view = binding9.countDivider;
                            }
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        } else if (type == WithdrawCashPlatform.PH_GCASH.getId()) {
                            FragmentWithdrawCashBinding binding10 = fragment.getBinding();
                            TextView tvCountTip3 = binding10 != null ? binding10.tvCountTip : null;
                            if (tvCountTip3 != null) {
                                tvCountTip3.setText(fragment.getString(R.string.Accounts));
                            }
                            FragmentWithdrawCashBinding binding11 = fragment.getBinding();
                            View etCount3 = binding11 != null ? binding11.etCount : null;
                            if (etCount3 != null) {
                                etCount3.setVisibility(View.VISIBLE);
                            }
                            FragmentWithdrawCashBinding binding12 = fragment.getBinding();
                            if (binding12 != null) {
                                view = binding12.countDivider;
                            }
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        } else if (type == WithdrawCashPlatform.TH_TUREMONEY.getId()) {
                            FragmentWithdrawCashBinding binding13 = fragment.getBinding();
                            TextView tvCountTip4 = binding13 != null ? binding13.tvCountTip : null;
                            if (tvCountTip4 != null) {
                                tvCountTip4.setText(fragment.getString(R.string.Accounts));
                            }
                            FragmentWithdrawCashBinding binding14 = fragment.getBinding();
                            View etCount4 = binding14 != null ? binding14.etCount : null;
                            if (etCount4 != null) {
                                etCount4.setVisibility(View.GONE);
                            }
                            FragmentWithdrawCashBinding binding15 = fragment.getBinding();
                            if (binding15 != null) {
                                view = binding15.countDivider;
                            }
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        } else if (type == WithdrawCashPlatform.VN_9PAY.getId()) {
                            FragmentWithdrawCashBinding binding16 = fragment.getBinding();
                            TextView tvCountTip5 = binding16 != null ? binding16.tvCountTip : null;
                            if (tvCountTip5 != null) {
                                tvCountTip5.setText(fragment.getString(R.string.Accounts));
                            }
                            FragmentWithdrawCashBinding binding17 = fragment.getBinding();
                            View etCount5 = binding17 != null ? binding17.etCount : null;
                            if (etCount5 != null) {
                                etCount5.setVisibility(View.VISIBLE);
                            }
                            FragmentWithdrawCashBinding binding18 = fragment.getBinding();
                            if (binding18 != null) {
                                view = binding18.countDivider;
                            }
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        } else if (type == WithdrawCashPlatform.KR_KOREA_DEVELOPMENT_BANK.getId()) {
                            // Only this branch labels the field with bankcount; every other
                            // matched branch uses Accounts.
                            FragmentWithdrawCashBinding binding19 = fragment.getBinding();
                            TextView tvCountTip6 = binding19 != null ? binding19.tvCountTip : null;
                            if (tvCountTip6 != null) {
                                tvCountTip6.setText(fragment.getString(R.string.bankcount));
                            }
                            FragmentWithdrawCashBinding binding20 = fragment.getBinding();
                            View etCount6 = binding20 != null ? binding20.etCount : null;
                            if (etCount6 != null) {
                                etCount6.setVisibility(View.VISIBLE);
                            }
                            FragmentWithdrawCashBinding binding21 = fragment.getBinding();
                            if (binding21 != null) {
                                view = binding21.countDivider;
                            }
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        } else {
                            // For an unmatched platform type the status row and remark are already
                            // updated above, but the tip label, count field and divider keep their
                            // previous state.
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                return;
            }
            default: {
                AchieveTotalStepActivity activity = (AchieveTotalStepActivity) target;
                // Unchecked raw cast: the elements are only checked as AchieveLevelInfo when the
                // loop reads them.
                List<AchieveLevelInfo> levelInfos = (ArrayList) obj;
                ArrayList stepItems = new ArrayList();
                for (AchieveLevelInfo item : levelInfos) {
                    // Every item starts with its last flag false; only the final item is flipped
                    // below.
                    stepItems.add(new TotalStepMedalItem(item, false));
                }
                // Flag the final medal item
                TotalStepMedalItem lastItem = (TotalStepMedalItem) CollectionsKt.last(stepItems);
                // CollectionsKt.last throws NoSuchElementException on an empty list, so this
                // branch needs at least one level. Example: three levels give items flagged false,
                // false, true.
                lastItem.setLast(true);
                // The adapter receives the full list in one call, after the last flag is already
                // set.
                activity.getMedalAdapter().setList(stepItems);
                return;
            }
        }
    }
}
