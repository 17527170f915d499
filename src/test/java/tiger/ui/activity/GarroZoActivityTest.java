/*
 * Opens the slot game the way a user would and follows it through a spin, its reward and a second
 * spin. Each test launches the app, clicks the Step tab's lucky-coins shortcut and builds
 * GarroZoActivity from the intent the click recorded. pass, shared with the scratch-card test, is
 * called between actions so the screen's work can complete. The main test tracks the coin balance
 * and the plays left across the reward dialog, its ad, the retry dialog and a second spin. The
 * other tests cover leaving through back and a GO refused with no plays left, which the server
 * replacement is set up to report.
 */
package tiger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static scratch.card.ScratchCardActivityTest.pass;
import static start.AppHost.assertShown;
import static start.AppHost.stepTab;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.goldcoin.GoldCoinCenter;
import app.tiger.TigerRepository;
import com.landator.dialog.CommonRewardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.healthandfitness.android.luckysteps.R;

import start.AppHost;
import start.ServerTest;

/** The slot game from the Step tab's shortcut: GO spins to the server's play, the reward is reported, its ad pays that play again and the next spin pays. */
@RunWith(RobolectricTestRunner.class)
public class GarroZoActivityTest extends ServerTest {

    @Test
    public void spinReportsServerRewardAndCountsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The result is cast to FragmentActivity because stepTab takes the activity that hosts the
        // tab.
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        stepTab(main).getBinding().incomeGame.rlLuckyCoins.performClick();
        // Robolectric records the start instead of running it. The activity is built from the
        // recorded intent so that its extras arrive as the app sent them.
        Intent next = shadowOf(app).getNextStartedActivity();
        GarroZoActivity slot = Robolectric.buildActivity(GarroZoActivity.class, next).setup().get();
        pass(3);
        // The screen's buttons, plays left and reels show whole in the window, none over another.
        assertShown(slot.getBinding().ivBack, slot.getBinding().tvRules, slot.getBinding().tvTitle, slot.getBinding().machine, slot.getBinding().ivGo);
        // The plays-left count is read from the view model's LiveData and must be above zero for
        // GO to spin.
        int left = slot.getViewModel().getRemainingTimes().getValue();
        int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        assertTrue(left > 0);

        slot.getBinding().ivGo.performClick();
        pass(10);
        assertTrue(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > coins);
        // The reward dialog's ad pays the play just spun again at the ad factor.
        int won = slot.getViewModel().getPlayResult().getValue().getCoins();
        coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        // The dialog is taken as the first fragment of the activity's fragment manager.
        CommonRewardDialog dialog = (CommonRewardDialog) slot.getSupportFragmentManager().getFragments().get(0);
        assertShown(dialog.getBinding().ivClose, dialog.getBinding().tvTitle, dialog.getBinding().tvSubTitle, dialog.getBinding().tvBtnCoins);
        dialog.getBinding().tvBtnCoins.performClick();
        pass(8);
        // The expected balance is coins plus won times the ad factor of config 6, cut to an int.
        // For example, won 50 with factor 2.0 gives coins + 100, and factor 1.5 with won 5 gives
        // coins + 7.
        assertEquals(coins + (int) (won * GoldCoinCenter.INSTANCE.findTypeConfig(6).getAdFactor()),
                GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());

        // The retry dialog's button readies the next play; the reels spin to it and it pays.
        CommonRewardDialog retry = (CommonRewardDialog) slot.getSupportFragmentManager().getFragments().get(0);
        retry.getBinding().tvBtnCoins.performClick();
        pass(3);
        // The index of the play that the retry readied is read before GO, so the spin's result can
        // be matched to it.
        int spunTo = slot.pendingPlay.getIdx();
        coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        slot.getBinding().ivGo.performClick();
        pass(10);
        assertTrue(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > coins);
        assertEquals(spunTo, slot.getViewModel().getPlayResult().getValue().getIdx());
        dialog = (CommonRewardDialog) slot.getSupportFragmentManager().getFragments().get(0);
        dialog.getBinding().ivClose.performClick();
        pass(3);
        // Two GO spins used two plays. The ad payout and the retry left the count alone.
        assertEquals(left - 2, (int) slot.getViewModel().getRemainingTimes().getValue());
    }

    @Test
    public void backLeavesThroughItsAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        stepTab(main).getBinding().incomeGame.rlLuckyCoins.performClick();
        GarroZoActivity slot = Robolectric.buildActivity(GarroZoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        pass(3);
        // Back first passes through an ad, so pass(5) gives that time before the check.
        slot.getBinding().ivBack.performClick();
        pass(5);
        // isFinishing shows that finish was called once the ad was done.
        assertTrue(slot.isFinishing());
    }

    @Test
    public void goRefusedWithNoPlaysLeft() throws Exception {
        // The server replacement is set to report 0 plays left for 6.
        server.setPlaysLeft(6, 0);
        // As a sign-in does, the play list stored by an earlier run is let go, so the screen asks the server.
        new TigerRepository().setLastPlayTime(0L);
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        stepTab(main).getBinding().incomeGame.rlLuckyCoins.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        GarroZoActivity slot = Robolectric.buildActivity(GarroZoActivity.class, next).setup().get();
        pass(3);
        // The screen shows the server's zero plays.
        assertEquals(0, (int) slot.getViewModel().getRemainingTimes().getValue());

        slot.getBinding().ivGo.performClick();
        pass(3);
        // The toast's text is read from the standard message view in its layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The message is the app's remaining-times string, formatted with "0".
        assertEquals(app.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0"), toast.getText().toString());
        // The reels never started spinning.
        assertFalse(slot.getBinding().machine.spinning);
    }
}
