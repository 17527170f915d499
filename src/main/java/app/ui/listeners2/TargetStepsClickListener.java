/*
 * Saves the daily step target chosen in the target-steps dialog. A typed value in the visible edit
 * field replaces the preset selection only when it parses to a positive int. The final selection
 * is logged to analytics and stored in AppPrefs.maxCount. It is passed to onStepsSelected after
 * the dialog closes, and then an AdNetworkHelper event is posted on the app-wide event bus, keyed
 * by its class name.
 */
package app.ui.listeners2;

import android.view.View;

import analytics.AppAnalytics;
import app.ads4.AdNetworkHelper;
import app.permission.AppPrefs;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.velteZa.lucky.databinding.DialogTargetStepsBinding;
import com.velteZa.lucky.ui.dialog.TargetStepsDialog;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TargetStepsClickListener implements View.OnClickListener {
    public final DialogTargetStepsBinding binding;
    public final TargetStepsDialog dialog;
    public TargetStepsClickListener(DialogTargetStepsBinding binding, TargetStepsDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        DialogTargetStepsBinding tmp_binding = this.binding;
        TargetStepsDialog tmp_dialog = this.dialog;
        if (tmp_binding.etEdit.getVisibility() == View.VISIBLE) {
            try {
                // Parse failures, such as empty or overlong text, are printed and ignored, and so
                // is a value of 0 or less; either way the earlier selection stays in place.
                int steps = Integer.parseInt(tmp_binding.etEdit.getText().toString());
                if (steps > 0) {
                    tmp_dialog.setSelectedSteps(steps);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppAnalytics.instance.logEventWithValue("Setup_StepNum_Save_Click", "StepsNum", String.valueOf(tmp_dialog.getSelectedSteps()));
        AppPrefs.maxCount = tmp_dialog.getSelectedSteps();
        tmp_dialog.dismiss();
        Function1<Integer, Unit> dialogcallback = tmp_dialog.getOnStepsSelected();
        if (dialogcallback != null) {
            dialogcallback.invoke(tmp_dialog.getSelectedSteps());
        }

        // The event is posted last, after the callback has run.
        AdNetworkHelper ad_result = new AdNetworkHelper();
        ((EventBusCore) ApplicationScopeViewModelProvider.INSTANCE.getEventBusCore()).postEvent(ad_result.getClass().getName(), ad_result);
    }
}
