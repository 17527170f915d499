/*
 * Launches the app against the test server, waits for the Step tab's red envelope to show and the
 * balance to load, taps the envelope once, and checks that the balance rises by exactly type
 * config 8's base coin.
 */
package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.goldcoin.GoldCoinCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import start.AppHost;
import start.ServerTest;

/** The Step tab's red envelope: offered while type config 8 has plays left; a tap pays its coins. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest extends ServerTest {

    @Test
    public void aTapOnTheEnvelopePaysItsCoins() throws Exception {
        // Frames are paused before the launch, so no frame callbacks run during the waits below.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        StepFragment step = AppHost.stepTab(main);
        // The balance is read next, so the wait also needs loadUserCoins to be non-null, not only
        // the envelope visible.
        waitFor(() -> step.getBinding().redEnvelope.getVisibility() == View.VISIBLE && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        int before = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();

        step.getBinding().redEnvelope.binding.getRoot().performClick();
        // The first wait catches any rise once the server's answer lands. The exact check then
        // pins the amount: with 500 before and a base coin of 20, only 520 passes.
        waitFor(() -> GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > before);
        assertEquals(before + GoldCoinCenter.INSTANCE.findTypeConfig(8).getBaseCoin(), GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());
    }
}
