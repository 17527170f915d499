/*
 * Moves the test server's clock forward so its UTC date falls on a Tuesday. The test then opens
 * the Earning tab, claims the sign-in row, and checks the balance grows by base coin × task factor
 * × the config's third-day factor. It then waits for the row's button to turn off, clicks it
 * anyway, and checks that the balance stays put. The clock shift runs in @BeforeClass, ahead of
 * the app start inside the test.
 */
package com.velteZa.lucky.ui.fragment.home;

import static app.account.MeTabRun.shown;
import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static com.velteZa.lucky.ui.fragment.home.TaskClaimTest.button;
import static com.velteZa.lucky.ui.fragment.home.TaskClaimTest.click;
import static com.velteZa.lucky.ui.fragment.home.TaskClaimTest.earningTab;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.goldcoin.GoldCoinCenter;
import app.invite.TaskKind;
import app.network.config.AppConfigHelper;
import com.landator.dialog.CommonRewardDialog;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.ServerTest;

/** Daily sign-in from the Earning tab's wall, on a server day that is the sign-in week's 3rd (Sunday first: a Tuesday). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {

    @BeforeClass
    public static void onTheWeeksThirdDay() throws Exception {
        Clock now = Clock.systemUTC();
        // DayOfWeek runs from Monday 1 to Sunday 7, and adding 7 before % 7 keeps the result
        // between 0 and 6. On a Friday (5) this gives (2 − 5 + 7) % 7 = 4, so Friday plus 4 days
        // is Tuesday. On a Tuesday it gives 0.
        int days = (DayOfWeek.TUESDAY.getValue() - LocalDate.now(now.withZone(ZoneOffset.UTC)).getDayOfWeek().getValue() + 7) % 7;
        // Only the server's clock is offset here. The offset clock keeps running with real time.
        server.setClock(Clock.offset(now, Duration.ofDays(days)));
    }

    @Test(timeout = 150000)
    public void signInPaysTheThirdDayFactorAndASecondClaimIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        FragmentIncomeBinding binding = earningTab(app);
        // The third-day factor read below comes from the app config, so paid is computed only
        // after the config is non-null.
        waitFor(() -> AppConfigHelper.INSTANCE.getAppConf() != null);

        int before = center.loadUserCoins().getCoin();
        TypeConfig config = center.findTypeConfig(2);
        // The (int) cast drops any fraction of the product. For example, 10 × 2 × 1.5 gives 30.
        int paid = (int) (config.getBaseCoin() * config.getTaskFactor() * AppConfigHelper.INSTANCE.getAppConf().getSignIn3DaythFactor());
        click(binding.viewTodayTask.recyclerTask, TaskKind.SIGN_IN);
        // The test waits for equality, not just a rise, so a claim paying another factor ends in
        // the timeout.
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);
        // The user closes the reward dialog; the wall is read again.
        shown((FragmentActivity) binding.getRoot().getContext(), CommonRewardDialog.class).getBinding().ivClose.performClick();

        // Signed today: the row's button is off, and a click on it anyway pays nothing more.
        waitFor(() -> !button(binding.viewTodayTask.recyclerTask, TaskKind.SIGN_IN).isEnabled());
        // The click goes through even though the button is off. This exercises the refusal path,
        // not just the disabled state.
        click(binding.viewTodayTask.recyclerTask, TaskKind.SIGN_IN);
        // A second of wall time and a trivially true waitFor let any answer to this claim arrive
        // before the balance is compared.
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(before + paid, center.loadUserCoins().getCoin());
    }
}
