package app.ads3;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.ads2.RewardedAdManager;
import app.goldcoin.GoldCoinCenter;
import app.ui.WallDoneClickHandler;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.healthandfitness.android.luckysteps.R;
import com.landator.dialog.CommonTipDialog;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rewardui.RewardActivity;

import start.AppHost;
import start.ServerTest;

/**
 * A rewarded ad for the Earning tab's task-wall coins, from the app's start: an early close, then
 * continue watching; and the come-back screen when the app is left while such an ad plays.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest extends ServerTest {

    @Test
    public void earlyCloseGivesNothingAndContinueWatchingCreditsTheTaskCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        waitFor(() -> center.loadUserCoins() != null && RewardedAdManager.INSTANCE.isReady());
        ((ActivityMainBinding) main.getMViewBind()).navHostContainer.setCurrentItem(1, false);
        IncomeFragment income = (IncomeFragment) of(main, IncomeFragment.class);
        int before = center.loadUserCoins().getCoin();
        // No frames from here on: the reward dialog's spring would otherwise redraw without end under the paused looper.
        ShadowChoreographer.setPaused(true);

        // The Done dialog's "watch ads" button; the user closes the ad before its reward.
        MaxRewardedAd.closeNextBeforeReward = true;
        new WallDoneClickHandler(income).invoke();
        waitFor(() -> of(main, CommonTipDialog.class) != null);
        View dialog = of(main, CommonTipDialog.class).getView();
        assertEquals(before, center.loadUserCoins().getCoin());

        // Continue watching: this ad plays through, and the wall task (type 9) pays its coins.
        find(dialog, app.getString(R.string.Got_Fail_Continue)).performClick();
        TypeConfig wall = center.findTypeConfig(9);
        int paid = (int) (wall.getBaseCoin() * wall.getTaskFactor());
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);

        // Leaving the app while a rewarded ad plays: the come-back screen is started.
        new WallDoneClickHandler(income).invoke();
        for (int i = 0; i < 50 && RewardedAdManager.INSTANCE.getRewardCallback() == null; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(main);
        boolean comeBack = false;
        for (int i = 0; i < 20 && !comeBack; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                comeBack |= RewardActivity.class.getName().equals(next.getComponent().getClassName());
            }
        }
        assertTrue(comeBack);
    }

    static Fragment of(MainActivity main, Class<?> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
