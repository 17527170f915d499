/*
 * Tests the scratch card screen, reached from the Step tab's shortcut or the Earning wall's game
 * row. The remaining card count comes from the screen's view model, and a full-surface drag is a
 * scratch. Time is advanced by pass, which sleeps in real time and runs one main-looper task per
 * step. The tests check that a scratch credits coins and lowers the count by one, and that the ad
 * button credits again and then offers another try. A zero count refuses the scratch with a toast.
 */
package scratch.card;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.landator.dialog.CommonRewardDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.MainActivity;
import app.invite.TaskKind;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;

import app.goldcoin.GoldCoinCenter;
import scratch.repository.ScratchRepository;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;
import start.ServerTest;

/** The scratch card from the Step tab's shortcut: the server's cards, one scratch, the reward reported. */
// By name: the refusal case, which leaves the account no cards today, runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ScratchCardActivityTest extends ServerTest {

    @Test
    public void scratchReportsServerRewardAndCountsDown() throws Exception {
        ScratchCardActivity card = openCard(RuntimeEnvironment.getApplication());
        // The view model's value drops by one per scratch here, so it counts cards left rather
        // than the coin balance.
        int left = card.getViewModel().getCoins().getValue();
        int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        assertTrue(left > 0);

        scratch(card.getBinding().scratchView);
        // Eight seconds, about 400 looper tasks, for the reward report to reach the server and the
        // reward dialog to appear.
        pass(8);
        assertTrue(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > coins);
        // The reward dialog is expected to be the activity's first fragment at this point.
        CommonRewardDialog dialog = (CommonRewardDialog) card.getSupportFragmentManager().getFragments().get(0);
        dialog.getBinding().ivClose.performClick();
        pass(3);
        // The count is re-read only after the dialog closes, by which time the screen has taken
        // one card off.
        assertEquals(left - 1, (int) card.getViewModel().getCoins().getValue());
    }

    @Test
    public void doubledByAdThenRetryDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScratchCardActivity card = openCard(app);
        scratch(card.getBinding().scratchView);
        pass(8);
        int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        CommonRewardDialog dialog = (CommonRewardDialog) card.getSupportFragmentManager().getFragments().get(0);
        // Watch an ad to multiply the reward: the ad plays through and the second report is credited.
        dialog.getBinding().tvBtnCoins.performClick();
        pass(8);
        assertTrue(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > coins);
        // Fetched again after the ad, since the retry dialog is a separate fragment from the
        // first.
        CommonRewardDialog retry = (CommonRewardDialog) card.getSupportFragmentManager().getFragments().get(0);
        // The retry must be a new dialog instance whose view tree holds the Once_More text
        // somewhere.
        assertTrue(retry != dialog && hasText(retry.getView(), app.getString(R.string.Once_More)));
    }

    @Test
    public void scratchWithNoPlaysLeftRefused() throws Exception {
        // With the server set this way, the screen below reads zero cards left.
        server.setPlaysLeft(5, 0);
        // As a sign-in does, the cards stored by an earlier run are let go, so the screen asks the server.
        new ScratchRepository().saveLastPlayTime(0L);
        Application app = RuntimeEnvironment.getApplication();
        ScratchCardActivity card = openCard(app);
        assertEquals(0, (int) card.getViewModel().getCoins().getValue());

        scratch(card.getBinding().scratchView);
        pass(3);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The refusal reports the remaining count formatted with "0".
        assertEquals(app.getString(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0"), toast.getText().toString());
        // completed staying false shows the cover was not accepted as scratched.
        assertFalse(card.getBinding().scratchView.completed);
    }

    private static ScratchCardActivity openCard(Application app) throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        // The tap records the card screen's start, and the next recorded start is taken as that
        // screen.
        AppHost.stepTab(main).getBinding().incomeGame.rlLuckyMatch.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        ScratchCardActivity card = Robolectric.buildActivity(ScratchCardActivity.class, next).setup().get();
        // Three seconds for the screen to load its cards before a test reads them.
        pass(3);
        return card;
    }


    /**
     * Searches the view tree depth first and returns true as soon as any TextView's text equals
     * the given string.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void earningTaskWallOpensScratchCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        ((ActivityMainBinding) main.getMViewBind()).navHostContainer.setCurrentItem(1, false);
        IncomeFragment[] income = {null};
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // As in the other tests, a non-null task status marks the wall as loaded.
                if (f instanceof IncomeFragment && ((IncomeFragment) f).getTaskStatus() != null) income[0] = (IncomeFragment) f;
            }
            return income[0] != null;
        });
        int at = 0;
        while (income[0].getTaskStatus().getTodayTasks().get(at).getType() != TaskKind.GAME_CARD) at++;
        RecyclerView wall = ((FragmentIncomeBinding) income[0].getBinding()).viewTodayTask.recyclerTask;
        pass(1);
        // The rows as the scrolling page lays them out, all at their full height.
        wall.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        wall.layout(0, 0, 1080, wall.getMeasuredHeight());
        wall.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_go).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), next.getComponent().getClassName());
        // The screen is started with 4 under intent_key_from when opened from the wall.
        assertEquals(4, next.getIntExtra("intent_key_from", -1));
    }

    /** A finger dragged over the whole cover, row by row. */
    private static void scratch(View view) {
        // Every event shares one timestamp, so no swipe speed is implied.
        long t = SystemClock.uptimeMillis();
        int w = view.getWidth(), h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A pass every 8 px from the top to the bottom edge inclusive, each a move to the left
        // edge and then the right; a height of 400 gives 51 passes.
        for (int y = 0; y <= h; y += 8) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w, y, 0));
        }
        // Lifting at the bottom-right corner ends the gesture where the last pass stopped.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
    }

    /** Lets real time pass for the app's IO work, running the main looper's tasks (frames) one at a time. */
    public static void pass(int seconds) throws InterruptedException {
        // Fifty 20 ms steps per second, so pass(8) sleeps 400 times and runs up to 400 tasks, one
        // at a time, leaving background IO real time between them.
        for (int i = 0; i < seconds * 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }
}
