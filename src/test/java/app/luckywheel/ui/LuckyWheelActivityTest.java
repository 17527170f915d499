/*
 * Opens the lucky wheel as the task wall would, through the launcher for type 4, and builds the
 * activity from the intent that the launcher starts. One test spins three times and checks, after
 * each spin, the remaining count, the coins credited at the task factor, and the extra coins from
 * the reward dialog's ad at the ad factor. It also checks that a separate retry dialog follows.
 * Another test recreates the activity while the reward dialog shows. The last test sets zero plays
 * and expects a toast and no spin.
 */
package app.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static scratch.card.ScratchCardActivityTest.pass;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.launcher.ActivityLauncher;
import app.stats.AdPosition;
import com.healthandfitness.android.luckysteps.R;
import com.landator.dialog.CommonRewardDialog;
import com.landator.network.center.entity.model.TypeConfig;
import luckywheel.LuckyWheelRepository;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;
import start.ServerTest;

/** The lucky wheel from the task wall's launcher call: the server's plays, three spins, each reward reported and multiplied by its ad. */
// By name: the refusal case, which leaves the account no spins today, runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest extends ServerTest {

    @Test
    public void threeSpinsEachPayAndTheirAdMultiplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        ActivityLauncher.instance.launchByType(main, AdPosition.WHEEL, 4, true);
        Intent next = shadowOf(app).getNextStartedActivity();
        LuckyWheelActivity wheel = Robolectric.buildActivity(LuckyWheelActivity.class, next).setup().get();
        pass(3);
        int left = wheel.viewModel.getWheelInfo().getValue().getLeftCount();
        TypeConfig config = GoldCoinCenter.INSTANCE.findTypeConfig(4);
        // At least three plays are needed for the loop below; left is read once and each spin is
        // checked against it.
        assertTrue(left >= 3);

        for (int spin = 1; spin <= 3; spin++) {
            // This is the balance before this spin, so each credit is checked on its own.
            int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
            wheel.rlyBtn.performClick();
            pass(8);
            // Each spin uses one play: starting from 5, spin 2 leaves 3.
            assertEquals(left - spin, wheel.viewModel.getWheelInfo().getValue().getLeftCount());
            int won = wheel.playResult.getCoins();
            assertEquals(coins + (int) (won * config.getTaskFactor()), GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());

            // The reward dialog's ad pays the spin's coins again at the ad factor.
            CommonRewardDialog reward = shownDialog(wheel);
            reward.getBinding().tvBtnCoins.performClick();
            pass(8);
            // The two credits are truncated separately: a win of 15 with factors 1.5 and 2 adds
            // 22, then 30.
            assertEquals(coins + (int) (won * config.getTaskFactor()) + (int) (won * config.getAdFactor()),
                    GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());

            // The retry dialog that follows offers the next spin.
            CommonRewardDialog retry = shownDialog(wheel);
            // The retry dialog must be a new instance, not the reward dialog left showing.
            assertNotSame(reward, retry);
            retry.getBinding().tvBtnCoins.performClick();
            pass(2);
        }
    }

    /**
     * Returns the last CommonRewardDialog in the activity's fragment manager and fails the test if
     * there is none.
     */
    private static CommonRewardDialog shownDialog(LuckyWheelActivity wheel) {
        CommonRewardDialog shown = null;
        for (Fragment f : wheel.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonRewardDialog) shown = (CommonRewardDialog) f;
        }
        assertNotNull(shown);
        return shown;
    }

    @Test
    public void turnWhileTheRewardShowsRebuildsTheDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        ActivityLauncher.instance.launchByType(main, AdPosition.WHEEL, 4, true);
        ActivityController<LuckyWheelActivity> controller =
                Robolectric.buildActivity(LuckyWheelActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        pass(3);
        controller.get().rlyBtn.performClick();
        pass(8);
        // Confirms the dialog is up before recreating, so the check after it tests the rebuild.
        shownDialog(controller.get());

        // Turning the screen rebuilds the activity, and its fragment manager the shown dialog.
        ShadowChoreographer.setPaused(true); // the dialog animates in a loop: its frames follow the clock
        controller.recreate();
        pass(2);
        // controller.get() now returns the recreated activity, whose fragment manager must hold
        // the dialog again.
        shownDialog(controller.get());
    }

    @Test
    public void wheelWithNoPlaysLeftRefused() throws Exception {
        server.setPlaysLeft(4, 0);
        // As a sign-in does, the plays stored by an earlier run are let go, so the screen asks the server.
        new LuckyWheelRepository().setLastPlayTime(0L);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        ActivityLauncher.instance.launchByType(main, AdPosition.WHEEL, 4, true);
        LuckyWheelActivity wheel = Robolectric.buildActivity(LuckyWheelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        pass(3);
        // The screen shows the server's zero, not a stored count.
        assertEquals(0, wheel.viewModel.getWheelInfo().getValue().getLeftCount());

        wheel.rlyBtn.performClick();
        pass(3);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The refusal toast formats the day's remaining plays as "0".
        assertEquals(app.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0"), toast.getText().toString());
        // No spin animator was created, so the click never started a spin.
        assertNull(wheel.luckyWheelView.getSpinAnimator());
    }
}
