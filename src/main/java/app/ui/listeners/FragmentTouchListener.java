/*
 * Routes one touch callback to one of two screens chosen by kind, casting target to match. Kind 0
 * toggles whether a scroll view may take over the gesture, and any other kind reacts to a finger
 * lift on a report screen. Both paths return false, so the touched view still handles the event
 * itself.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.velteZa.lucky.ui.fragment.home.ReportFragment;

import scratch.card.ScratchCardActivity;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public FragmentTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ScratchCardActivity scratchCardActivity = (ScratchCardActivity) target;
                s7.a_2.h(scratchCardActivity, "this$0");
                // ACTION_UP lets the scroll view intercept again.
                // Every other action blocks interception while the finger is down.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scratchCardActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                scratchCardActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                // Any kind other than 0 lands here, so target must then be a ReportFragment or the
                // cast throws.
                ReportFragment reportFragment = (ReportFragment) target;
                s7.a_2.h(reportFragment, "this$0");
                // A null event counts as not lifted; on a lift the fragment is marked as scrolled
                // and allowed to show its middle ad before showing it.
                if ((motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_UP) ? false : true) {
                    reportFragment.setScrollChanged(true);
                    reportFragment.setCanShowAd(true);
                    reportFragment.showMiddleAd();
                    return false;
                }
                return false;
        }
    }
}
