/*
 * Waits for the coin center to load its numerical config and the user's coins after launch. It
 * then reports a type-7 task through the center and checks the credit against the type config, the
 * new balance, and the Step tab's balance text. The static waitFor helper is also imported by the
 * coin-record and coin-rule tests.
 */
package app.goldcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import app.actions.MainActivity;
import app.util.NumberUtils;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.FragmentStepBinding;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;
import start.ServerTest;

/** The coin account from the app's start: init and sync, then a task's coins by its type config. */
@RunWith(RobolectricTestRunner.class)
public class GoldCoinCenterTest extends ServerTest {

    @Test
    public void syncedAccountCreditsTaskByTypeConfigAndStepTabShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        waitFor(() -> center.getNumericalConfig() != null && center.loadUserCoins() != null);

        // Gift box (type 7): reported through the coin center, base x task factor.
        TypeConfig box = center.findTypeConfig(7);
        // The product is truncated to an int: a base of 100 and a factor of 1.5 give 150.
        int expected = (int) (box.getBaseCoin() * box.getTaskFactor());
        int before = center.loadUserCoins().getCoin();
        // A one-slot array lets the callback lambda write the value; -1 marks that no callback has
        // come yet, since 0 is a possible credit.
        int[] added = {-1};
        center.reportCoins(main, 7, true, 0.0, "test", add -> { added[0] = add; return Unit.INSTANCE; }, null);
        waitFor(() -> added[0] >= 0);
        assertEquals(expected, added[0]);
        assertEquals(before + expected, center.loadUserCoins().getCoin());

        // The coin-update event reached the Step tab's balance.
        StepFragment step = AppHost.stepTab(main);
        assertNotNull(step);
        String shown = ((FragmentStepBinding) step.getBinding()).myCoins.tvMyCoin.getText().toString();
        // The check uses startsWith, so the shown text may carry more after the formatted number;
        // the failure message is the text itself.
        assertTrue(shown, shown.startsWith(NumberUtils.INSTANCE.formatCoin(before + expected)));
    }

    /**
     * Polls up to 100 times, each time sleeping 100 ms of real time and running 100 ms of the main
     * looper, about ten seconds in all, then fails with "timed out" if the condition still does
     * not hold.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
