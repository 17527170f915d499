package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

import com.velteZa.lucky.ui.dialog.AddStepDialog;
import com.velteZa.lucky.ui.dialog.CommonTip2Dialog;
import com.velteZa.lucky.ui.dialog.ScoreGuideDialog;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permission.AppPrefs;
import app.step.task.RewardLevel;
import app.step.task.StepTaskHelper;

/** Dialogs the Step tab and the startup queue open, and what their buttons do. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends MeTabRun {
    @Test
    public void stepBubbleAdGivesAddStepDialog() throws Exception {
        launchMe();
        StepTaskHelper.INSTANCE.onTaskClick(shown(main, StepFragment.class), RewardLevel.Step1);
        AddStepDialog dialog = dialog(AddStepDialog.class);
        tap(dialog.getBinding().buttonCoins);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void adBubbleGivesThanksTip() throws Exception {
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
        AppPrefs.launcherAppCount = 1L;
        AppPrefs.isShowScoreGuide = true;
        AppPrefs.showedNewUserGift = true;
        AppPrefs.INSTANCE.setIncomeGuideStep(4);
        launchMe();
        ScoreGuideDialog score = dialog(ScoreGuideDialog.class);
        assertFalse(AppPrefs.isShowScoreGuide);
        pass(1);
        tap(score.getBinding().ivStar3);
        tap(score.getBinding().tvOk);
        assertEquals(3, score.getScore());
        assertFalse(score.isAdded());
    }

    /** Waits up to 20 s, running the main looper a task at a time (dialogs animate every frame). */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 20 && !done.call(); i++) pass(1);
    }

    static <T> T dialog(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " not shown");
        return type.cast(found[0]);
    }

    static void tap(View view) throws InterruptedException {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        pass(1);
    }

    static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
