/*
 * Single shared click listener whose onClick takes no action on the view, on any dialog or on any
 * other state.
 */
package app.dialog2;

import android.view.View;

import com.landator.dialog.CommonRewardDialog;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int val2 = CommonRewardDialog.DEFAULT_VALUE;
    }
}
