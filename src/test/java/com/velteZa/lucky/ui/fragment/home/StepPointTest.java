/*
 * Drives the Step tab's milestone row end to end: frames are paused, the app is launched, steps
 * are fed through the step service, and the test waits until the row is visible and the coin
 * balance has loaded. The expected payment is then worked out from the server's type config. The
 * first row's coin button is tapped, and the test waits for the balance to grow by exactly that
 * amount.
 */
package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.goldcoin.GoldCoinCenter;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.TypeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;

/** The Step tab's milestone row: shown once the server's config arrives; a reached milestone pays its coins. */
@RunWith(RobolectricTestRunner.class)
public class StepPointTest extends ServerTest {

    @Test
    public void aReachedMilestoneShowsAndCreditsItsCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the choreographer paused, frames run only when the looper clock moves, and each
        // frame is spaced 16 ms apart, so later layout is done by hand.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        StepDevice device = new StepDevice(app);
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        device.startService(app);
        // The 1200 steps are walked before the tab is read, so the first milestone is already
        // reached when the row appears.
        device.walk(1200);
        StepFragment tab = AppHost.stepTab(main);
        RecyclerView row = tab.getBinding().stepPointList;
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        waitFor(() -> row.getVisibility() == View.VISIBLE && center.loadUserCoins() != null);

        int before = center.loadUserCoins().getCoin();
        TypeConfig config = center.findTypeConfig(21);
        // The cast truncates the product toward zero, so a base of 10 with a factor of 1.25 pays
        // 12, not 12.5.
        int paid = (int) (config.getBaseCoin() * config.getTaskFactor());
        // Paused frames mean no automatic layout; an unspecified height lets every row take its
        // full height, so position 0 has a view holder.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        // The first milestone, 100 steps.
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_coins_bg).performClick();
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);
    }
}
