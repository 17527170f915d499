package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.invite.TaskKind;
import app.task.RewardTask;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.ui.adapter.TaskWallAdapter;
import format.CoinFormatsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import start.AppHost;
import start.ServerTest;

/** Claiming a task from the Earning tab's wall, from the app's start: the claim credits its configured coins. */
@RunWith(RobolectricTestRunner.class)
public class TaskClaimTest extends ServerTest {

    @Test(timeout = 150000)
    public void aRedEnvelopeOnTheWallCreditsItsCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        waitFor(() -> center.getNumericalConfig() != null && center.loadUserCoins() != null);
        ((ActivityMainBinding) main.getMViewBind()).navHostContainer.setCurrentItem(1, false);
        IncomeFragment[] found = {null};
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof IncomeFragment && ((IncomeFragment) f).getTaskStatus() != null) found[0] = (IncomeFragment) f;
            }
            return found[0] != null;
        });
        FragmentIncomeBinding binding = (FragmentIncomeBinding) found[0].getBinding();
        // No frames from here on: the coin dialog's animation would otherwise redraw without end.
        ShadowChoreographer.setPaused(true);

        int before = center.loadUserCoins().getCoin();
        TypeConfig config = center.findTypeConfig(8);
        int paid = (int) (config.getBaseCoin() * config.getTaskFactor());
        click(binding.viewTodayTask.recyclerTask, TaskKind.RED_ENVELOPES);
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);
        assertEquals(CoinFormatsKt.formatCoins(before + paid), binding.tvCoins.getText().toString());
    }

    /** Lays the list out whole and clicks the row's button, as a tap does. */
    private static void click(RecyclerView list, TaskKind kind) {
        TaskWallAdapter adapter = (TaskWallAdapter) list.getAdapter();
        int position = -1;
        for (RewardTask task : adapter.getData()) if (task.getType() == kind) position = adapter.getData().indexOf(task);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_go).performClick();
    }
}
