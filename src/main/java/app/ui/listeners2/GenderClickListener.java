/*
 * Handles the confirm click of the gender dialog. It dismisses the dialog, stores the chosen
 * gender in AppPrefs, and passes the localized label of that gender to the dialog's
 * onGenderSelected callback when one is set.
 */
package app.ui.listeners2;

import android.view.View;

import app.permission.AppPrefs;

import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.DialogEditGenderBinding;
import com.velteZa.lucky.ui.dialog.EditGenderDialog;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GenderClickListener implements View.OnClickListener {
    public final EditGenderDialog dialog;
    public final DialogEditGenderBinding binding;
    public GenderClickListener(EditGenderDialog dialog, DialogEditGenderBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onClick(View it) {
        EditGenderDialog tmp_dialog = this.dialog;
        DialogEditGenderBinding tmp_binding = this.binding;
        // Dismisses first. Any state other than tvMale selected, including nothing selected, is
        // then saved as female.
        tmp_dialog.dismiss();
        // Gender is stored as 0 for male and 1 for female
        if (tmp_binding.tvMale.isSelected()) {
            AppPrefs.INSTANCE.setUserGender(0);
            Function1<String, Unit> dialogcallback = tmp_dialog.onGenderSelected;
            if (dialogcallback != null) {
                // The callback receives the localized label from the string resources, while
                // AppPrefs gets the numeric code.
                String getString = tmp_dialog.getString(R.string.NewUserGuid_Male);
                dialogcallback.invoke(getString);
            }
        } else {
            // The same order holds on this branch: the preference is written before the callback
            // runs.
            AppPrefs.INSTANCE.setUserGender(1);
            Function1<String, Unit> dialogcallback2 = tmp_dialog.onGenderSelected;
            if (dialogcallback2 != null) {
                String female = tmp_dialog.getString(R.string.NewUserGuid_Female);
                dialogcallback2.invoke(female);
            }
        }
    }

}
