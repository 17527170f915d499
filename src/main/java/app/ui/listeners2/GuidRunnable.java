/*
 * Shows the new-user guide dialog, then points it at a target view with its index, text and onNext
 * callback. showDialog may not have created the dialog's view yet. In that case the guide step is
 * stored as a pending action, built from the same arguments, for the dialog to run later;
 * otherwise it runs now.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velteZa.lucky.ui.dialog.NewUserGuidDialog;

import kotlin.jvm.functions.Function0;

public final class GuidRunnable implements Runnable {
    public final NewUserGuidDialog dialog;
    public final FragmentManager manager;
    public final int index;
    public final View targetView;
    public final String exText;
    public final Function0 onNext;
    public GuidRunnable(NewUserGuidDialog _dialog, FragmentManager _manager, int _index, View _targetView, String _exText, Function0 _onNext) {
        dialog = _dialog;
        manager = _manager;
        index = _index;
        targetView = _targetView;
        exText = _exText;
        onNext = _onNext;
    }

    @Override
    public void run() {
        NewUserGuidDialog guidDialog = dialog;
        FragmentManager fragmentManager = manager;
        int guideIndex = index;
        View target = targetView;
        String text = exText;
        Function0 next = onNext;

            // Showing comes first, so the binding check below sees the state after the show
            // request.
            guidDialog.showDialog(fragmentManager);
            // The view is not created yet: show the guide once it is
            if (guidDialog.getBinding() == null) {
                guidDialog.setPendingAction(new BelreTroShowAction(guidDialog, guideIndex, target, text, next));
            } else {
                guidDialog.showGuid(guideIndex, target, text, next);
            }

    }
}
