/*
 * Routes every key event on the loading dialog to LoadingDialog.handleKey, passing the dialog and
 * key code; the boolean result tells Android whether the key was consumed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velteZa.baseres.dialog.LoadingDialog;

public final class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialog loadingDialog;

    public LoadingDialogKeyListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return LoadingDialog.handleKey(this.loadingDialog, keyCode);
    }
}
