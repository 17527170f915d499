/*
 * Click listener that picks its behavior from an integer type given with a DialogFragment. Type 0
 * runs a tip dialog's confirm callback and closes it, type 1 closes an add-step dialog, and any
 * other type closes an income-tip dialog. Each branch casts the stored dialog, so the type and the
 * dialog class must match.
 */
package app.dialog2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.landator.dialog.CommonTip3Dialog;
import com.velteZa.lucky.ui.dialog.AddStepDialog;
import com.velteZa.lucky.ui.dialog.IncomeTipDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final DialogFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonTip3Dialog tip3Dialog = (CommonTip3Dialog) this.dialog;
                int val1 = CommonTip3Dialog.STYLE_DEFAULT;
                Function0<Unit> confirmCallback = tip3Dialog.getConfirmCallback();
                // When a confirm callback is present, the dialog's dismiss callback is set to null
                // before the confirm callback runs and before dismiss(). Without a confirm
                // callback, the dismiss callback is left in place.
                if (confirmCallback != null) {
                    tip3Dialog.setDismissCallback(null);
                }
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                }
                // Runs in both cases, after any confirm callback has finished.
                tip3Dialog.dismiss();
                return;
            case 1:
                AddStepDialog addStepDialog = (AddStepDialog) this.dialog;
                int val2 = AddStepDialog.DEFAULT_VALUE;
                addStepDialog.dismiss();
                return;
            default:
                IncomeTipDialog incomeTipDialog = (IncomeTipDialog) this.dialog;
                int val3 = IncomeTipDialog.DEFAULT_INDEX;
                incomeTipDialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(DialogFragment dialogFragment, int type) {
        this.type = type;
        this.dialog = dialogFragment;
    }
}
