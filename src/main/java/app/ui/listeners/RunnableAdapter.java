/*
 * Packs several deferred actions into one Runnable: kind selects the action and the type that
 * target is cast to, and run performs it on the thread that executes it. The actions re-enable a
 * scratch card, start a cached ad callback, reset a rating dialog, click a switch, or hand target
 * to a static method of another class.
 */
package app.ui.listeners;

import app.ads2.NativeAdCache;
import app.listener.SelectionListener;
import scratch.card.ScratchCardActivity;

import com.velteZa.lucky.databinding.ActivityBackgroundLauncherGuideBinding;
import com.velteZa.lucky.ui.dialog.ScoreGuideDialog;
import com.inmobi.media.jg;

public final class RunnableAdapter implements Runnable {
    /**
     * Values 0 to 4 pick a case; any other value is the default switch click.
     */
    public final int kind;
    public final Object target;

    public RunnableAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScratchCardActivity scratchCardActivity = (ScratchCardActivity) target;
                s7.a_2.h(scratchCardActivity, "this$0");
                // The view and the view model are both unlocked before canPlay is posted.
                scratchCardActivity.getBinding().scratchView.setCanPlay(true);
                scratchCardActivity.getViewModel().setPending(false);
                // postValue hands the value to the main thread, so observers see it later even
                // when this runs off the main thread.
                scratchCardActivity.getViewModel().getCanPlay().postValue(Boolean.TRUE);
                return;
            case 1:
                // Here target is the placement id string rather than an object that owns the
                // action.
                String placeId = (String) target;
                NativeAdCache nativeAdCache = NativeAdCache.INSTANCE;
                s7.a_2.h(placeId, "$placeId");
                SelectionListener selectionListener = nativeAdCache.getNativeCallbacks().get(placeId);
                // When no callback is registered for the id, nothing happens.
                if (selectionListener != null) {
                    selectionListener.onStart();
                    return;
                }
                return;
            case 2:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) target);
                return;
            case 3:
                ScoreGuideDialog scoreGuideDialog = (ScoreGuideDialog) target;
                s7.a_2.h(scoreGuideDialog, "this$0");
                // The score is cleared to 0 before the stars are reset.
                scoreGuideDialog.setScore(0);
                scoreGuideDialog.resetStars(false);
                return;
            case 4:
                jg.a((jg) target);
                return;
            default:
                ActivityBackgroundLauncherGuideBinding activityBackgroundLauncherGuideBinding = (ActivityBackgroundLauncherGuideBinding) target;
                s7.a_2.h(activityBackgroundLauncherGuideBinding, "$this_apply");
                // performClick runs the switch's click handling as if it were tapped, so its click
                // listener fires.
                activityBackgroundLauncherGuideBinding.switchView.performClick();
                return;
        }
    }
}
