package com.velteZa.lucky.ui.fragment.home;

import static app.account.MeTabRun.shown;
import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static com.velteZa.lucky.ui.fragment.home.TaskClaimTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.event2.ServerTimeInterceptor;
import app.goldcoin.GoldCoinCenter;
import app.invite.TaskKind;
import app.network.config.AppConfigHelper;
import app.task.RewardTask;
import com.healthandfitness.android.luckysteps.R;
import com.landator.dialog.CommonCoinsTipDialog;
import com.landator.dialog.CommonRewardDialog;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.databinding.LayoutIncomeTodayTaskBinding;
import format.CoinFormatsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Clock;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** The Earning tab's task wall from the app's start: lists built from the server's config, with their states; today's progress. */
@RunWith(RobolectricTestRunner.class)
public class IncomeFragmentTest extends ServerTest {

    private static final long HOUR = 3_600_000L;
    private long shift;

    @Test(timeout = 240000)
    public void earningTabListsDailyTasksAndTodaysProgressGrowsWithEachClaim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        waitFor(() -> GoldCoinCenter.INSTANCE.getNumericalConfig() != null && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        ((com.velteZa.lucky.databinding.ActivityMainBinding) main.getMViewBind()).navHostContainer.setCurrentItem(1, false);
        IncomeFragment[] income = {null};
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof IncomeFragment && ((IncomeFragment) f).getTaskStatus() != null) income[0] = (IncomeFragment) f;
            }
            return income[0] != null;
        });

        RewardTask signIn = null;
        for (RewardTask task : income[0].getTaskStatus().getTodayTasks()) if (task.getType() == TaskKind.SIGN_IN) signIn = task;
        assertNotNull(signIn);
        TypeConfig config = GoldCoinCenter.INSTANCE.findTypeConfig(2);
        assertEquals((int) (config.getBaseCoin() * (config.getAdFactor() + config.getTaskFactor()) * config.getFrequency()),
                signIn.getRewardAmount());
        assertFalse(signIn.isCompleted());
        FragmentIncomeBinding binding = (FragmentIncomeBinding) income[0].getBinding();
        assertEquals(income[0].getTaskStatus().getTodayTasks().size(), binding.viewTodayTask.recyclerTask.getAdapter().getItemCount());
        // The tab shows the synced balance.
        assertEquals(CoinFormatsKt.formatCoins(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin()), binding.tvCoins.getText().toString());

        // Today's progress: none yet.
        LayoutIncomeTodayTaskBinding today = binding.viewTodayTask;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        progress(today, 0);
        AppHost.assertShown(today.tvTaskPro, today.taskProgressbar);
        // The day's gift and its pointer show.
        ImageView gift = today.ivTaskGift, pointer = today.getRoot().findViewById(R.id.iv_task_gift_polygon);
        AppHost.assertShown(gift, pointer);
        assertNotNull(gift.getDrawable());
        assertNotNull(pointer.getDrawable());
        // From here frames are paused (the gift's swing redraws without end).
        ShadowChoreographer.setPaused(true);
        waitFor(() -> ServerTimeInterceptor.instance.minLatency == 0);
        // 09:00 for the app and the server, so the red envelopes' cooldowns pass within the day.
        pass(Math.floorMod(9 * HOUR - ServerTimeInterceptor.currentServerTime(), 24 * HOUR));
        // Each of the six daily tasks is one share: signed in.
        claim(main, today, TaskKind.SIGN_IN);
        progress(today, 17);
        // Three shares, then the share's claim (the row takes one tap a second).
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1100);
            click(today.recyclerTask, TaskKind.SHARE);
        }
        claim(main, today, TaskKind.SHARE);
        progress(today, 33);
        // Five red envelopes, each after the one before's cooldown.
        for (int i = 0; i < 5; i++) {
            claim(main, today, TaskKind.RED_ENVELOPES);
            pass(AppConfigHelper.INSTANCE.getAppConf().getRedEnvelopeCdTime() * 1000L + 1000L);
        }
        progress(today, 50);
        // From half on the gift swings, and a tap on it opens its dialog.
        assertTrue(income[0].getProgressAnimator().isRunning());
        today.llTaskGift.performClick();
        shown(main, CommonCoinsTipDialog.class);
    }

    /** Taps the row's button a second after the last tap and, once its coins are paid, closes the reward dialog. */
    private static void claim(MainActivity main, LayoutIncomeTodayTaskBinding today, TaskKind kind) throws Exception {
        int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        Thread.sleep(1100);
        click(today.recyclerTask, kind);
        waitFor(() -> GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > coins);
        shown(main, CommonRewardDialog.class).getBinding().ivClose.performClick();
    }

    private static void progress(LayoutIncomeTodayTaskBinding today, int percent) throws InterruptedException {
        waitFor(() -> (percent + "%").equals(today.tvTaskPro.getText().toString()));
        assertEquals(percent, today.taskProgressbar.getProgress());
    }

    /** Time passes for the app and the server. */
    private void pass(long ms) {
        shift += ms;
        server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofMillis(shift)));
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }
}
