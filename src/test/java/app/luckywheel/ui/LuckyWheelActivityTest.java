package app.luckywheel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.launcher.ActivityLauncher;
import app.stats.AdPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** The lucky wheel from the task wall's launcher call: the server's plays, one spin, the reward reported. */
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

    /** Lets real time pass for the app's IO work and the spin, with the main looper's. */
    private static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }
}
