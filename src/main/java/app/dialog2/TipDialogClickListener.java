/*
 * Click listener whose integer type picks the kind of dialog held in its DialogFragment field, and
 * every branch casts that dialog. Type 0 runs a tip dialog's cancel callback and closes the
 * dialog. Type 1 runs an add-step dialog's confirm callback and closes it. Any type other than 0,
 * 1 or 2 runs a withdraw dialog's button callback and then closes it.
 */
package app.dialog2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.landator.dialog.CommonTip3Dialog;
import com.velteZa.lucky.ui.dialog.AddStepDialog;
import com.velteZa.lucky.ui.dialog.IncomeTipDialog;
import com.velteZa.lucky.ui.dialog.WithdrawCommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TipDialogClickListener implements View.OnClickListener {
    public final int type;
    public final DialogFragment dialog;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonTip3Dialog tip3Dialog = (CommonTip3Dialog) this.dialog;
                int val1 = CommonTip3Dialog.STYLE_DEFAULT;
                // If a cancel callback exists, the dismiss callback is nulled before the cancel
                // callback runs and before dismiss(). Otherwise the dismiss callback is left in
                // place.
                Function0<Unit> cancelCallback = tip3Dialog.getCancelCallback();
                if (cancelCallback != null) {
                    tip3Dialog.setDismissCallback(null);
                }
                if (cancelCallback != null) {
                    cancelCallback.invoke();
                }
                tip3Dialog.dismiss();
                return;
            case 1:
                AddStepDialog addStepDialog = (AddStepDialog) this.dialog;
                int val2 = AddStepDialog.DEFAULT_VALUE;
                // A confirm callback, if set, runs before the dialog closes. When it is null, the
                // dialog just closes.
                Function0<Unit> confirmCallback = addStepDialog.getOnConfirm();
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                }
                addStepDialog.dismiss();
                return;
            case 2:
                IncomeTipDialog incomeTipDialog = (IncomeTipDialog) this.dialog;
                int val3 = IncomeTipDialog.DEFAULT_INDEX;
                throw null;
            default:
                WithdrawCommonDialog withdrawCommonDialog = (WithdrawCommonDialog) this.dialog;
                int val4 = WithdrawCommonDialog.DEFAULT_FLAG;
                // The button callback is invoked without a null check, so the dialog needs one set
                // before the click. It runs before dismiss().
                withdrawCommonDialog.getOnButtonClick().invoke();
                withdrawCommonDialog.dismiss();
                return;
        }
    }

    public TipDialogClickListener(DialogFragment dialogFragment, int type) {
        this.type = type;
        this.dialog = dialogFragment;
    }
}
