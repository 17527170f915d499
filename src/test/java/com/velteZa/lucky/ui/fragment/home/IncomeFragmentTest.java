package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.invite.TaskKind;
import app.task.RewardTask;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import format.CoinFormatsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** The Earning tab's task wall from the app's start: lists built from the server's config, with their states. */
@RunWith(RobolectricTestRunner.class)
public class IncomeFragmentTest extends ServerTest {

    @Test
    public void earningTabListsDailyTasksFromServerConfig() throws Exception {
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
        // The day's gift and its pointer show, the tab laid out in the pager.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ImageView gift = binding.viewTodayTask.ivTaskGift, pointer = binding.viewTodayTask.getRoot().findViewById(R.id.iv_task_gift_polygon);
        AppHost.assertShown(gift, pointer);
        assertNotNull(gift.getDrawable());
        assertNotNull(pointer.getDrawable());
    }
}
