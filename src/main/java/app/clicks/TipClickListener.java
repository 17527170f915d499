/*
 * Counterpart click listener to the dialog one: kind picks the branch, and target is cast to that
 * branch's type. Kind 0 runs the activity's optional confirm action and then finishes it. Kind 1
 * runs a dialog's optional close callback and dismisses the dialog, and kind 2 calls cancel() on
 * the target. Kind 3 runs the withdraw dialog's dismiss callback and then dismisses it. Any other
 * kind logs an analytics event and starts the withdraw page through the fragment's helper.
 */
package app.clicks;

import android.view.View;

import com.landator.activity.BackgroundCommonTipActivity;
import com.landator.dialog.CommonTipDialog;
import com.facebook.internal.j0_2;
import com.velteZa.lucky.ui.dialog.WithdrawSuccessDialog;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;

import analytics.AppAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import withdraw.WithdrawLauncher;

public final class TipClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TipClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BackgroundCommonTipActivity activity = (BackgroundCommonTipActivity) target;
                activity.getClass();
                activity.getConfirmAction();
                Function0<Unit> getConfirmAction = activity.getConfirmAction();
                if (getConfirmAction != null) {
                    getConfirmAction.invoke();
                }
                activity.finish();
                return;

            case 1:
                CommonTipDialog dialog = (CommonTipDialog) target;
                dialog.getClass();
                Function0<Unit> callback = dialog.getCloseCallback();
                // The dismiss callback is cleared only when a close callback is present, and
                // before that callback and dismiss() run.
                if (callback != null) {
                    dialog.setDismissCallback(null);
                }
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;

            case 2:
                j0_2 temporary = (j0_2) target;
                j0_2.b_2 getTemporary = j0_2.o;
                temporary.cancel();
                return;

            case 3:
                WithdrawSuccessDialog successDialog = (WithdrawSuccessDialog) target;
                successDialog.getClass();
                Function0<Unit> dismissCallback = successDialog.getOnDismissCallback();
                if (dismissCallback != null) {
                    dismissCallback.invoke();
                }
                successDialog.dismiss();
                return;

            default:
                IncomeFragment incomeFragment = (IncomeFragment) target;
                incomeFragment.getClass();
                AppAnalytics.instance.logEvent2("Earning_Withdraw_Click",false);
                WithdrawLauncher launcher = incomeFragment.getPageHelper();
                // With no helper, the click is only logged and nothing is launched.
                if (launcher != null) {
                    launcher.launch();
                }
        }
    }
}
