package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import admodel.AdSessionInfo;
import app.ads3.AdManager;
import app.ads4.AdNetworkHelper;
import app.goldcoin.GoldCoinCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;

/** The Step tab's coin button: today's stored steps become coins at the server, then the button cools down. */
@RunWith(RobolectricTestRunner.class)
public class StepExchangeTest extends ServerTest {

    @Test
    public void stepsAreExchangedForCoinsThenTheButtonCoolsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames at a screen's pace: the coin dialog's endless animations would otherwise fill every idle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        StepDevice device = new StepDevice(app);
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        adUnits(main);
        device.startService(app);
        // The first reading ever counts its last 1000 steps and stores them.
        device.walk(1200);
        // The next step rechecks the button against the stored rows.
        device.walk(1210);
        StepFragment step = AppHost.stepTab(main);
        waitFor(() -> step.getExchangeInfo() != null && step.getExchangeInfo().getExchangeable()
                && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        assertEquals(10, step.getExchangeInfo().getCoins());
        int before = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();

        step.getBinding().getGoldText.performClick();
        // 1000 steps at 100 steps a coin.
        waitFor(() -> GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() == before + 10);
        // 300 more steps, stored on the minute tick: only they are left to exchange, and the button cools down.
        device.walk(1500);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> {
            step.getMViewModel().checkExchangeStep();
            return step.getExchangeInfo().getCoins() == 3 && step.getExchangeInfo().getCoolDown() > 0;
        });
    }

    /** The ad unit ids, which the first commit leaves to a setting: named here, then preloaded as on a resume. */
    static void adUnits(FragmentActivity main) {
        AdSessionInfo ids = AdNetworkHelper.adConfig.getInfo();
        ids.setPlacementId("rewarded");
        ids.setRewardedAdId("rewarded");
        ids.setInterstitialAdId("interstitial");
        AdManager.INSTANCE.preloadAd(main);
    }
}
