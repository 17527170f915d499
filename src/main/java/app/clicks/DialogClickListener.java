/*
 * Handles clicks for several dialogs and tip screens in one listener: kind chooses the branch, and
 * target is cast to the type that branch expects, so a mismatched pair throws ClassCastException.
 * Kinds 0 and 1 run an optional close or confirm callback before closing. Kind 2 increments the
 * number in a weight input, and kind 3 only dismisses. Any other kind logs an analytics event and
 * runs the confirm click.
 */
package app.clicks;

import android.text.Editable;
import android.view.View;

import com.landator.activity.BackgroundCommonTipActivity;
import com.landator.dialog.CommonTipDialog;
import com.velteZa.lucky.databinding.DialogCalenderInputBinding;
import com.velteZa.lucky.ui.dialog.StepResetDialog;
import com.velteZa.lucky.ui.dialog.WithdrawSuccessDialog;

import analytics.AppAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        // Each branch returns after its work, and the getClass() calls throw NullPointerException
        // when target is null.
        switch (kind) {
            case 0:
                BackgroundCommonTipActivity activity = (BackgroundCommonTipActivity) target;
                activity.getClass();
                activity.getCloseAction();
                Function0<Unit> getCloseAction = activity.getCloseAction();
                if (getCloseAction != null) {
                    getCloseAction.invoke();
                }
                activity.finish();
                return;

            case 1:
                CommonTipDialog dialog = (CommonTipDialog) target;
                dialog.getClass();
                Function0<Unit> callback = dialog.getConfirmCallback();
                // The dismiss callback is cleared only when a confirm callback exists; with none,
                // it stays set when dismiss() runs.
                if (callback != null) {
                    dialog.setDismissCallback(null);
                }
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                return;

            case 2: // CalenderInputWeightDialog
                DialogCalenderInputBinding binding = (DialogCalenderInputBinding) target;
                // The value counts as 0 only when the text is non-null and trimming leaves an
                // empty sequence. Otherwise the text goes to Float.parseFloat, which throws
                // NumberFormatException on non-numeric text.
                boolean empty = false;
                text = binding.input.getText();
                if (text != null) {
                    CharSequence trimmed = kotlin.text.StringsKt.trim(text);
                    if (trimmed != null && trimmed.length() == 0) {
                        empty = true;
                    }
                }
                // Adds 1 and caps the result at 5000: "12.5" becomes "13.5", "4999.5" becomes
                // "5000.0", and blank text becomes "1.0".
                float value = (empty ? 0.0f : Float.parseFloat(String.valueOf(binding.input.getText()))) + 1;
                binding.input.setText(String.valueOf(Math.min(5000.0f, value)));
                return;

            case 3: // StepResetDialog
                StepResetDialog stepResetDialog = (StepResetDialog) target;
                stepResetDialog.getClass();
                stepResetDialog.dismiss();
                return;

            default: // WithdrawSuccessDialog
                WithdrawSuccessDialog successDialog = (WithdrawSuccessDialog) target;
                successDialog.getClass();
                AppAnalytics.instance.logEvent2("Home_Get_ForSuccess_CheckTheCode_Click",false);
                // The dismiss callback is cleared before the confirm click runs and before
                // dismiss() is called.
                successDialog.setOnDismissCallback(null);
                successDialog.getOnConfirmClick().invoke();
                successDialog.dismiss();
        }
    }
}
