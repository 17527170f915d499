/*
 * Each case starts the app to the Me tab through launchMe, opens a dialog from the Step tab's task
 * helper or from the startup queue, finds it among the main activity's fragments, taps its buttons
 * and checks that it closed and that the stored prefs changed. The AppPrefs values are set before
 * launchMe because the startup queue reads them while the app starts. The helpers here step the
 * main looper one task at a time, with real 20 ms sleeps in between. MeTabRun's helpers instead
 * idle the looper in half-second blocks.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.concurrent.Callable;

import com.velteZa.lucky.ui.dialog.AddStepDialog;
import com.velteZa.lucky.ui.dialog.CommonTip2Dialog;
import com.velteZa.lucky.ui.dialog.NewUserGuidDialog;
import com.velteZa.lucky.ui.dialog.ScoreGuideDialog;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.actions.MainActivity;
import app.guide.queue.GuideQueue;
import app.guide.BelreTroLayout;
import app.permission.AppPrefs;
import app.step.task.RewardLevel;
import app.step.task.StepTaskHelper;

/** Dialogs the Step tab and the startup queue open, and what their buttons do. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends MeTabRun {
    @Test
    public void stepBubbleAdGivesAddStepDialog() throws Exception {
        launchMe();
        // A Step1 task click on the shown Step fragment opens AddStepDialog, and its coins button
        // closes it, so isAdded turns false.
        StepTaskHelper.INSTANCE.onTaskClick(shown(main, StepFragment.class), RewardLevel.Step1);
        AddStepDialog dialog = dialog(AddStepDialog.class);
        tap(dialog.getBinding().buttonCoins);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void adBubbleGivesThanksTip() throws Exception {
        // Zero makes the bubble ad count as never clicked, so the AD task opens the thanks tip.
        // The click stores a nonzero time, which is checked once the tip is shown.
        AppPrefs.lastTimeClickBubbleAd = 0L;
        launchMe();
        StepTaskHelper.INSTANCE.onTaskClick(shown(main, StepFragment.class), RewardLevel.AD);
        CommonTip2Dialog tip = dialog(CommonTip2Dialog.class);
        assertNotEquals(0L, AppPrefs.lastTimeClickBubbleAd);
        tap(tip.getBinding().okButton);
        assertFalse(tip.isAdded());
    }

    @Test
    public void scoreGuideOnSecondLaunch() throws Exception {
        // These values lead the startup queue to the score guide: a launch count of 1, the guide
        // flag on, the new-user gift already shown, and income guide step 4, the value the
        // new-user guide ends on.
        AppPrefs.launcherAppCount = 1L;
        AppPrefs.isShowScoreGuide = true;
        AppPrefs.showedNewUserGift = true;
        AppPrefs.INSTANCE.setIncomeGuideStep(4);
        launchMe();
        ScoreGuideDialog score = dialog(ScoreGuideDialog.class);
        // Showing the dialog clears the flag, so the guide is shown only once.
        assertFalse(AppPrefs.isShowScoreGuide);
        // About one second of single looper tasks runs before the star is tapped.
        pass(1);
        tap(score.getBinding().ivStar3);
        tap(score.getBinding().tvOk);
        // The third star gives a score of 3, and OK then closes the dialog.
        assertEquals(3, score.getScore());
        assertFalse(score.isAdded());
    }

    @Test
    public void newUserGuideOnSecondStart() throws Exception {
        // With the gift shown and income guide step 0, the new-user guide starts from its
        // beginning.
        AppPrefs.showedNewUserGift = true;
        AppPrefs.INSTANCE.setIncomeGuideStep(0);
        launchMe();
        // The first start fetches the numerical config only after the Step tab hid its step row
        // (so guide step 2 has no target); the next start, in a new process, has it.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(main);
        host.callActivityOnDestroy(main);
        // Clearing the queue lets the second launchMe build it anew, as a new process would.
        GuideQueue.INSTANCE.setQueue(null);
        launchMe();
        StepFragment home = shown(main, StepFragment.class);
        // The gold text is tapped only after the income view shows. The guide dialog is looked for
        // after that tap.
        await(() -> MainActivity.Companion.isIncomeShowing());
        tap(home.getBinding().getGoldText);
        BelreTroLayout overlay = dialog(NewUserGuidDialog.class).getBinding().guideView;
        // The first step-point row is the step-2 target, whose height the overlay's target view is
        // checked to copy.
        View target = home.getBinding().stepPointList.getLayoutManager().findViewByPosition(0);
        // Steps 2, 3 and 4 store 1, 2 and 3; each waits for a pre-draw of the activity's window,
        // which Robolectric traverses only when a view in it changes: the test draws the frame.
        for (int stored = 1; stored <= 3; stored++) {
            // The loop variable is copied because the lambda can capture only an effectively final
            // local.
            int step = stored;
            await(() -> {
                main.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                return AppPrefs.showNewUserGuidStep == step;
            });
            // A stored value of 1 is guide step 2. At that point the step-3 panel is still gone
            // and the target view is as tall as the row.
            if (step == 1) {
                assertEquals(View.GONE, overlay.getStep3ClView().getVisibility());
                assertEquals(target.getHeight(), overlay.getStep2IvTargetView().getLayoutParams().height);
            }
            // Each Next tap moves the guide one step. After the third tap the test expects income
            // step 4 and a closed dialog.
            tap(overlay.getBtnGuidNext());
        }
        assertEquals(4, AppPrefs.incomeGuideStep);
        assertFalse(main.getNewUserGuidDialog().isAdded());
    }

    /** Waits up to 20 s, running the main looper a task at a time (dialogs animate every frame). */
    static void await(Callable<Boolean> done) throws Exception {
        // The wait runs up to 20 rounds of pass(1), each about one second, and stops at the first
        // true. On timeout it returns quietly, so the assertion that follows fails instead.
        for (int i = 0; i < 20 && !done.call(); i++) pass(1);
    }

    /**
     * Each round scans all of the main activity's fragments and keeps the last match. If none
     * showed within await's limit, it throws an AssertionError that names the type.
     */
    static <T> T dialog(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " not shown");
        return type.cast(found[0]);
    }

    /**
     * The climb reaches the first clickable ancestor, because a binding field may name an inner
     * view whose parent holds the listener. After the click, one second of looper tasks runs.
     */
    static void tap(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        pass(1);
    }

    /**
     * Each second is 50 rounds of a 20 ms sleep plus one main-looper task, so pass(1) runs at most
     * 50 queued tasks.
     */
    static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
