package app.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.launcher.ActivityLauncher;
import app.stats.AdPosition;
import com.healthandfitness.android.luckysteps.R;
import luckywheel.LuckyWheelRepository;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** The lucky wheel from the task wall's launcher call: the server's plays, one spin, the reward reported. */
// By name: the refusal case, which leaves the account no spins today, runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest extends ServerTest {

    @Test
    public void spinReportsServerRewardAndCountsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        ActivityLauncher.instance.launchByType(main, AdPosition.WHEEL, 4, true);
        Intent next = shadowOf(app).getNextStartedActivity();
        LuckyWheelActivity wheel = Robolectric.buildActivity(LuckyWheelActivity.class, next).setup().get();
        pass(3);
        int left = wheel.viewModel.getWheelInfo().getValue().getLeftCount();
        int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        assertTrue(left > 0);

        wheel.rlyBtn.performClick();
        pass(8);
        assertEquals(left - 1, wheel.viewModel.getWheelInfo().getValue().getLeftCount());
        assertTrue(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > coins);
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
        assertEquals(0, wheel.viewModel.getWheelInfo().getValue().getLeftCount());

        wheel.rlyBtn.performClick();
        pass(3);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0"), toast.getText().toString());
        assertNull(wheel.luckyWheelView.getSpinAnimator());
    }

    /** Lets real time pass for the app's IO work and the spin, with the main looper's. */
    private static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }
}
