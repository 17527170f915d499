/*
 * Click listener that dispatches on an integer type paired with a target object. Type 0 runs a
 * coins-tip dialog's close action and dismisses the dialog. Type 1 marks the male option selected
 * and the female option unselected in a gender-edit binding. Any other type dismisses a
 * target-steps dialog. The target is cast in each branch, so its class must match the type.
 */
package app.dialog2;

import android.view.View;

import com.landator.dialog.CommonCoinsTipDialog;
import com.frame.mvvm.base.fragment.BaseVbDialogFragment;
import com.velteZa.lucky.databinding.DialogEditGenderBinding;
import com.velteZa.lucky.ui.dialog.EditGenderDialog;
import com.velteZa.lucky.ui.dialog.TargetStepsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonCoinsTipDialog coinsTipDialog = (CommonCoinsTipDialog) this.target;
                int coinsTip = CommonCoinsTipDialog.DEFAULT_VALUE;
                // The close action is read first. If it is present, the dismiss action is cleared
                // before the close action runs and before dismiss(); otherwise the dismiss action
                // stays set.
                Function0<Unit> confirmAction = coinsTipDialog.getCloseAction();
                if (confirmAction != null) {
                    coinsTipDialog.setDismissAction(null);
                }
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                coinsTipDialog.dismiss();
                return;
            case 1:
                DialogEditGenderBinding dialogEditGenderBinding = (DialogEditGenderBinding) this.target;
                int pos = EditGenderDialog.DEFAULT_INDEX;
                // Both views are set, so after this click the male option is selected and the
                // female option is not, whatever the state was before.
                dialogEditGenderBinding.tvMale.setSelected(true);
                dialogEditGenderBinding.tvFemale.setSelected(false);
                return;
            default:
                BaseVbDialogFragment targetStepsDialog = (TargetStepsDialog) this.target;
                int value = TargetStepsDialog.DEFAULT_VALUE;
                targetStepsDialog.dismiss();
                return;
        }
    }

    public MultiDialogClickListener(Object obj, int id) {
        this.type = id;
        this.target = obj;
    }
}
