/*
 * Applies LiveData updates to four kinds of screen from one Observer class, using a target object
 * plus an integer kind fixed at construction. onChanged switches on kind and casts the target and
 * the emitted value for that branch. The branch then restarts the wheel game, shows a message,
 * fills the award lists and withdraw button state, or finishes an invite-code check. A mismatched
 * target or value type fails at the cast with ClassCastException.
 */
package app.observer;

import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.luckywheel.ui.LuckyWheelActivity;

import com.landator.dialog.CommonRewardDialog;
import com.landator.network.center.entity.model.exchange.WithdrawLoadAmazonInfo;
import com.frame.mvvm.base.activity.BaseVmActivity;
import com.velteZa.lucky.databinding.FragmentWithdrawAmazonBinding;
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawAmazonFragment;

import app.loading.LoadingDialogExt;

import analytics.AppAnalytics;

import kotlin.Pair;

import invite.InviteCodeActivity;

public final class WithdrawObserver implements Observer {
    /**
     * Values 0, 1 and 2 have their own cases; any other value runs the invite-code branch.
     */
    public final int kind;
    public final Object target;

    public WithdrawObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                LuckyWheelActivity activity = (LuckyWheelActivity) target;
                Boolean closeResult = (Boolean) obj;
                // The Boolean is never read, so any emission, true or false, starts play.
                activity.startPlay();
                return;
            }
            case 1: {
                BaseVmActivity activity = (BaseVmActivity) target;
                String it = (String) obj;
                activity.showMessage(it, 0L);
                return;
            }
            case 2: {
                WithdrawAmazonFragment fragment = (WithdrawAmazonFragment) target;
                WithdrawLoadAmazonInfo it = (WithdrawLoadAmazonInfo) obj;
                // A null info returns without touching the adapters or views.
                if (it != null) {
                    View view = null;
                    if (!it.getAmazonConditionAwardList().isEmpty()) {
                        // Preselects the first condition award, then fills the condition list with
                        // all of them.
                        fragment.mConditionAdapter.setSelectedAward(it.getAmazonConditionAwardList().get(0));
                        fragment.mConditionAdapter.setList(it.getAmazonConditionAwardList());
                    } else {
                        // With no condition awards the whole condition section is hidden instead
                        // of shown empty.
                        FragmentWithdrawAmazonBinding binding = fragment.getBinding();
                        View layoutCondition = binding != null ? binding.conditionLayout : null;
                        if (layoutCondition != null) {
                            layoutCondition.setVisibility(View.GONE);
                        }
                    }
                    if (!it.getAmazonNormalAwardList().isEmpty()) {
                        // Preselect the first normal award only when there are no condition awards
                        if (!(!it.getAmazonConditionAwardList().isEmpty())) {
                            fragment.mNormalAdapter.setSelectedAward(it.getAmazonNormalAwardList().get(0));
                        }
                        fragment.mNormalAdapter.setList(it.getAmazonNormalAwardList());
                    } else {
                        FragmentWithdrawAmazonBinding binding2 = fragment.getBinding();
                        if (binding2 != null) {
                            view = binding2.normalLayout;
                        }
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                    // Read before the binding check. If the binding is null the lists above are
                    // still updated, but the button and texts are not.
                    boolean other = it.isOther();
                    String remark = it.getRemark();
                    FragmentWithdrawAmazonBinding binding3 = fragment.getBinding();
                    if (binding3 != null) {
                        // Dim and disable the withdraw button when isOther is set
                        Paint paint = new Paint();
                        if (other) {
                            // 102 of 255 is 40% opacity. On the software layer
                            // the paint's alpha dims the whole button.
                            paint.setAlpha(102);
                            binding3.getButton.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
                            binding3.getButton.setEnabled(false);
                            View tvWarn = binding3.warnText;
                            tvWarn.setVisibility(View.VISIBLE);
                            View tvRemark = binding3.remarkText;
                            tvRemark.setVisibility(View.GONE);
                            return;
                        }
                        // Full opacity undoes any earlier dimming, since both states set the same
                        // layer type and differ only in alpha.
                        paint.setAlpha(255);
                        binding3.getButton.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
                        View tvWarn2 = binding3.warnText;
                        tvWarn2.setVisibility(View.GONE);
                        binding3.getButton.setEnabled(true);
                        View tvRemark2 = binding3.remarkText;
                        tvRemark2.setVisibility(View.VISIBLE);
                        // The remark is shown only in the enabled state; the warning takes its
                        // place when isOther is set.
                        binding3.remarkText.setText(remark);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                InviteCodeActivity activity = (InviteCodeActivity) target;
                Pair pair = (Pair) obj;
                // Loading is dismissed first so it closes on every outcome, a null pair included.
                LoadingDialogExt.dismissLoading(activity);
                if (pair != null) {
                    boolean failed = true;
                    // The check passes only when the first element, cast to CharSequence, is
                    // non-empty. Example: ("", 5) finishes the activity and logs the fail event,
                    // while ("x", 5) shows a reward dialog built from 5.
                    if (((CharSequence) pair.getFirst()).length() != 0) {
                        failed = false;
                    }
                    if (!failed) {
                        int intValue = ((Number) pair.getSecond()).intValue();
                        // The second element, read as an int, is passed as the dialog's first
                        // argument; the other constructor arguments are fixed.
                        CommonRewardDialog commonRewardDialog = new CommonRewardDialog(intValue, 0.0f, 0.0f, "Invited_Dialoge", null, null, true, null);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        commonRewardDialog.show(supportFragmentManager, "");
                        AppAnalytics.INSTANCE.logEvent2("Me_InvitedCode_Confirm_CheckSuccess", false);
                        return;
                    }
                    // An empty first element closes the screen and then falls through to the fail
                    // event below.
                    activity.finish();
                }
                // Reached for a null pair and for an empty first element; the success path has
                // already returned.
                AppAnalytics.INSTANCE.logEvent2("Me_InvitedCode_Confirm_CheckFail", false);
                return;
            }
        }
    }
}
