/*
 * One click listener shared by three screens, chosen by an integer type that the constructor
 * stores together with a target object. Each branch casts the target to its own class. Type 0
 * dismisses a reward dialog, and type 1 triggers back navigation on a toolbar activity. Any other
 * value treats the target as an update dialog: it dismisses the dialog, runs its optional update
 * callback, then logs an analytics event carrying the dialog's origin.
 */
package app.dialog2;

import android.view.View;

import analytics.AppAnalytics;

import com.landator.dialog.CommonRewardDialog;
import com.velteZa.lucky.ui.base.ToolbarActivity;
import com.velteZa.lucky.ui.dialog.UpdateVersionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The target must be of the class that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonRewardDialog commonRewardDialog = (CommonRewardDialog) this.target;
                int val = CommonRewardDialog.DEFAULT_VALUE;
                commonRewardDialog.dismiss();
                return;
            case 1:
                ToolbarActivity toolbarActivity = (ToolbarActivity) this.target;
                int val2 = ToolbarActivity.DEFAULT_VALUE;
                toolbarActivity.onBackPressed();
                return;
            default:
                UpdateVersionDialog updateVersionDialog = (UpdateVersionDialog) this.target;
                int val3 = UpdateVersionDialog.DEFAULT_FLAG;
                updateVersionDialog.dismiss();
                // The dialog is already dismissed when the callback runs. A null callback is
                // skipped, but the analytics event is still logged.
                Function0<Unit> callback = updateVersionDialog.getOnUpdateClick();
                if (callback != null) {
                    callback.invoke();
                }
                AppAnalytics.instance.logEventWithValue("Update_Update_Click", "Location",
                        updateVersionDialog.getMFrom());
                return;
        }
    }

    public DialogActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
