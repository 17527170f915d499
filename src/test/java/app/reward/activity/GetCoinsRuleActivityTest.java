/*
 * Opens the coin rules from the Earning tab's rule button once the numerical config and the app
 * config have both arrived. It then checks each rule line's text and that the back button closes
 * the screen. The expected texts are fixed strings, so they hold only for the config values the
 * server here returns.
 */
package app.reward.activity;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.network.config.AppConfigHelper;
import com.velteZa.lucky.databinding.ActivityGetCoinsRuleBinding;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;
import start.ServerTest;

/** The coin rules from the Earning tab: the exchange rate and the step rules of the server's config. */
@RunWith(RobolectricTestRunner.class)
public class GetCoinsRuleActivityTest extends ServerTest {

    @Test
    public void rulesShowServerRateAndStepRules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        // Both configs are waited for before the screen opens, so its texts are built from loaded
        // values.
        waitFor(() -> GoldCoinCenter.INSTANCE.getNumericalConfig() != null && AppConfigHelper.INSTANCE.getAppConf() != null);
        ((ActivityMainBinding) main.getMViewBind()).navHostContainer.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        IncomeFragment income = null;
        // Keeps the last IncomeFragment found; with none, the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IncomeFragment) income = (IncomeFragment) f;
        ((FragmentIncomeBinding) income.getBinding()).tvRule.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The rule button must start GetCoinsRuleActivity; the screen is then built from that same
        // intent.
        assertEquals(GetCoinsRuleActivity.class.getName(), next.getComponent().getClassName());
        GetCoinsRuleActivity screen = Robolectric.buildActivity(GetCoinsRuleActivity.class, next).setup().get();
        ActivityGetCoinsRuleBinding rules = screen.getMViewBind();
        // Rate 10,000 coins = 1 $; 100 steps a coin; a day's step cap base 200 x 100; once limit 2,000 steps.
        assertEquals("10,000 coins = 1 $", rules.tvExchange.getText().toString());
        // The steps per coin show as a decimal, 100.0, while the rate line groups 10,000 with a
        // comma.
        assertEquals("100.0 steps = 1 coins", rules.tvRule1.getText().toString());
        // The daily cap is written without grouping: 200 × 100 reads 20000.
        assertEquals("Exchange up to 20000 steps a day", rules.tvRule2.getText().toString());
        assertEquals("Up to 2000 steps per exchange", rules.tvRule3.getText().toString());
        assertEquals("Only today's steps can be exchanged", rules.tvRule4.getText().toString());
        assertEquals("Walk more, earn more coins, and watch a 30s video to collect them", rules.tvContent1.getText().toString());
        // Its back button shows and closes the rules.
        AppHost.assertShown(rules.ivBack);
        assertNotNull(rules.ivBack.getDrawable());
        rules.ivBack.performClick();
        // The back button's click finishes the screen at once, with no looper pass in between.
        assertTrue(screen.isFinishing());
    }
}
