/*
 * Takes the Step tab's sleep card through one night by moving the app's and the server's clocks
 * together. At 22:00 UTC the card's tap must pay type 33's base coin, reach TASKING and leave a
 * record for 33. Eleven hours later, at 09:00, it must pay type 27's base coin and reach
 * GOT_REWARD. Each pass keeps the server at real UTC plus the running total shift and advances the
 * device clock by the step alone. It then leaves the Step tab and returns, so the card is shown
 * afresh at the new time.
 */
package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.actions.MainActivity;
import app.event2.ServerTimeInterceptor;
import app.goldcoin.GoldCoinCenter;
import app.goldcoin.TodayTaskStateHelper;
import app.widget.SleepMainCardView;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.model.sleep.SleepStatus;
import com.velteZa.lucky.ui.viewmodel.StepViewModel;

import java.time.Clock;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import start.AppHost;
import start.ServerTest;

/** The Step tab's sleep card: check-in at bedtime (type 33), reward the next morning (type 27). */
@RunWith(RobolectricTestRunner.class)
public class SleepCardTest extends ServerTest {
    private static final long HOUR = 3_600_000L;
    /**
     * This is the running total of all passes, because each server clock is rebuilt from the real
     * UTC clock and needs the whole offset, not the last step.
     */
    private long shift;

    @Test(timeout = 150000)
    public void bedtimeCheckInThenMorningReward() throws Exception {
        // With UTC as the default zone, the local hours the app sees match the UTC hour arithmetic
        // below, so 22:00 here is 22:00 on the card.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        StepFragment step = AppHost.stepTab(main);
        SleepMainCardView card = step.getBinding().sleep;
        ViewPager2 tabs = ((ActivityMainBinding) main.getMViewBind()).navHostContainer;
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        // The app's clock: server time from a 0 ms round trip, which no later answer replaces.
        waitFor(() -> ServerTimeInterceptor.instance.minLatency == 0 && center.findTypeConfig(27) != null && center.loadUserCoins() != null);
        ShadowChoreographer.setPaused(true);

        // 22:00: the card offers the check-in; it pays type 33 and starts the night.
        long now = ServerTimeInterceptor.currentServerTime();
        // Java's % keeps the dividend's sign, so adding 24 h keeps the step non-negative. At 15:30
        // the step is (22 − 15.5 + 24) % 24 = 6.5 h. At 23:00 it is 23 h, which lands on the next
        // day's 22:00.
        pass((22 * HOUR - now % (24 * HOUR) + 24 * HOUR) % (24 * HOUR), tabs);
        // The balance is read after the clock move and before the tap, so only the check-in's pay
        // is measured.
        int before = center.loadUserCoins().getCoin();
        waitFor(() -> card.getVisibility() == View.VISIBLE && card.getBinding().tvSleep.isEnabled());
        card.getBinding().tvSleep.performClick();
        // Both this wait and the morning one use equality, so a payment of any other type's amount
        // fails by timeout.
        waitFor(() -> center.loadUserCoins().getCoin() == before + center.findTypeConfig(33).getBaseCoin());
        StepViewModel model = step.getMViewModel();
        waitFor(() -> model.getSleepData().getValue().getStatus() == SleepStatus.TASKING);
        assertTrue(TodayTaskStateHelper.INSTANCE.hasRecord(33));

        // 09:00 the next day: the night's 8 h are done; the reward pays type 27.
        pass(11 * HOUR, tabs);
        // 22:00 plus 11 h is 09:00 the next day. The wait needs both COMPLETE and an enabled
        // button before the tap.
        waitFor(() -> model.getSleepData().getValue().getStatus() == SleepStatus.COMPLETE && card.getBinding().tvSleep.isEnabled());
        // This balance already includes the check-in, so the next check measures the reward alone.
        int night = center.loadUserCoins().getCoin();
        card.getBinding().tvSleep.performClick();
        waitFor(() -> center.loadUserCoins().getCoin() == night + center.findTypeConfig(27).getBaseCoin());
        waitFor(() -> model.getSleepData().getValue().getStatus() == SleepStatus.GOT_REWARD);
    }

    /** Time passes for the app and the server; the user leaves the Step tab and returns. */
    private void pass(long ms, ViewPager2 tabs) throws InterruptedException {
        shift += ms;
        // The offset is applied to the current system clock on each call, so the server sees real
        // elapsed time plus the whole shift.
        server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofMillis(shift)));
        // The Robolectric clock keeps its own running time, so it advances by this step only.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        // Tab 1 is shown for 100 ms of idling, then tab 0 again, so the Step tab is left and shown
        // anew at the new time.
        tabs.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tabs.setCurrentItem(0, false);
    }
}
