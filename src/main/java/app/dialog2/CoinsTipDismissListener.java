/*
 * Click listener that closes a coins-tip dialog: it keeps the dialog passed to its constructor and
 * calls dismiss() on it on each click, whatever view was clicked.
 */
package app.dialog2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.landator.dialog.CommonCoinsTipDialog;

public final class CoinsTipDismissListener implements View.OnClickListener {
    public final CommonCoinsTipDialog dialog;

    public CoinsTipDismissListener(CommonCoinsTipDialog coinsTipDialog) {
        this.dialog = coinsTipDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        int actionVal = CommonCoinsTipDialog.DEFAULT_VALUE;
        dialogFragment.dismiss();
    }
}
