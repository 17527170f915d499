/*
 * Three Earning-tab claims, each starting the app through earningTab and reading the balance
 * first. Each computes the payment it expects, taps a task row or dialog button, and waits for the
 * balance to change by exactly that amount. The red-envelope and new-user-gift tests then tap
 * again and check that nothing more is paid. The helpers below find rows by task kind after a
 * manual layout, scan the fragment manager for dialogs, and read the latest toast's text.
 */
package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.invite.TaskKind;
import app.task.RewardTask;
import app.task.WatchAdTask;
import com.frame.mvvm.base.activity.BaseVmActivity;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.TypeConfig;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.ui.adapter.TaskWallAdapter;
import com.velteZa.lucky.ui.dialog.CommonLikeDrinkDialog;
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog;
import format.CoinFormatsKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;
import start.ServerTest;

/** Claiming a task from the Earning tab's wall, from the app's start: the claim credits its configured coins. */
@RunWith(RobolectricTestRunner.class)
public class TaskClaimTest extends ServerTest {

    /**
     * The 150-second timeout covers the 8-second launch plus every real-time wait in the claim and
     * refusal.
     */
    @Test(timeout = 150000)
    public void aRedEnvelopeOnTheWallCreditsItsCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        FragmentIncomeBinding binding = earningTab(app);

        int before = center.loadUserCoins().getCoin();
        TypeConfig config = center.findTypeConfig(8);
        // Truncated like any task payment, so the expected balance matches integer coins.
        int paid = (int) (config.getBaseCoin() * config.getTaskFactor());
        click(binding.viewTodayTask.recyclerTask, TaskKind.RED_ENVELOPES);
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);
        // The header must show the new balance in the app's own coin format, not just hold it in
        // the center.
        assertEquals(CoinFormatsKt.formatCoins(before + paid), binding.tvCoins.getText().toString());

        // A second claim inside the cooldown is refused with its toast and pays nothing.
        ShadowToast.reset();
        click(binding.viewTodayTask.recyclerTask, TaskKind.RED_ENVELOPES);
        // Matched word for word against the toast's text, so any change to that string breaks this
        // wait.
        String cooling = "Not ready yet. Please wait for the countdown to end";
        waitFor(() -> cooling.equals(lastToast()));
        // Real time passes before the balance is read, so a late payment from the refused second
        // click would show in it.
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(before + paid, center.loadUserCoins().getCoin());
    }

    @Test(timeout = 150000)
    public void theNewUserGiftCreditsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        FragmentIncomeBinding binding = earningTab(app);
        int before = center.loadUserCoins().getCoin();
        TypeConfig config = center.findTypeConfig(1);
        int paid = (int) (config.getBaseCoin() * config.getTaskFactor());

        click(binding.viewNewUserTask.recyclerTask, TaskKind.NEW_GIFT);
        List<NewUserGiftDialog> gifts = new ArrayList<>();
        // The dialog's binding is null until its view is created, so the wait requires both
        // exactly one gift dialog and a ready binding.
        waitFor(() -> giftDialogs(binding, gifts) == 1 && gifts.get(0).getBinding() != null);
        gifts.get(0).getBinding().normalGetText.performClick();
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);

        // Once claimed, the row opens no other dialog and nothing more is paid.
        click(binding.viewNewUserTask.recyclerTask, TaskKind.NEW_GIFT);
        Thread.sleep(1000);
        waitFor(() -> true);
        // Still exactly one gift dialog means the second tap opened no new one; a fresh list is
        // passed because its contents are not needed here.
        assertEquals(1, giftDialogs(binding, new ArrayList<>()));
        assertEquals(before + paid, center.loadUserCoins().getCoin());
    }

    @Test(timeout = 150000)
    public void theWatchAdsTaskPaysItsLabelAfterThreeAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        FragmentIncomeBinding binding = earningTab(app);
        MainActivity main = (MainActivity) binding.getRoot().getContext();
        // No wall list names this task, so it is built as the wall's repository builds it.
        WatchAdTask task = new WatchAdTask(main);
        // A target of 3 makes the claim follow the third ad; the loop below clicks through the two
        // dialogs in between.
        task.setTarget(3);
        int before = center.loadUserCoins().getCoin();
        // The label's first character is dropped and the rest parsed as the amount, e.g. "+300"
        // gives 300; any non-digit left in the rest throws NumberFormatException.
        int paid = Integer.parseInt(task.getRewardLabel().substring(1));

        // Each of the first two ads ends in the dialog that offers the next; the third opens the claim.
        task.onClick((BaseVmActivity) main, false);
        for (int watched = 1; watched < 3; watched++) {
            // A one-element array lets the lambda store the dialog it found, since captured locals
            // must be effectively final.
            CommonLikeDrinkDialog[] next = {null};
            waitFor(() -> (next[0] = shown(main, CommonLikeDrinkDialog.class)) != null && next[0].getBinding() != null);
            next[0].getBinding().tvOk.performClick();
            // Waiting for the dialog to leave keeps the next round from finding this same dialog
            // again.
            waitFor(() -> shown(main, CommonLikeDrinkDialog.class) == null);
        }
        waitFor(() -> center.loadUserCoins().getCoin() == before + paid);
    }

    /**
     * Returns the first fragment of the type in the activity's fragment manager, or null when
     * there is none.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * The list is cleared first, so after each call it holds only the gift dialogs shown at that
     * moment; the return value is their count.
     */
    private static int giftDialogs(FragmentIncomeBinding binding, List<NewUserGiftDialog> found) {
        found.clear();
        FragmentActivity activity = (FragmentActivity) binding.getRoot().getContext();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewUserGiftDialog) found.add((NewUserGiftDialog) f);
        }
        return found.size();
    }

    /**
     * Null when no toast was shown. Otherwise a custom view's message text is preferred, falling
     * back to Robolectric's recorded toast text.
     */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Starts the app and opens the Earning tab once its task wall has loaded; frames are paused from then on. */
    static FragmentIncomeBinding earningTab(Application app) throws Exception {
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        // Both the numeric config and the user's coins must be loaded before any test computes
        // payments from them.
        waitFor(() -> center.getNumericalConfig() != null && center.loadUserCoins() != null);
        ((ActivityMainBinding) main.getMViewBind()).navHostContainer.setCurrentItem(1, false);
        IncomeFragment[] found = {null};
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A non-null task status marks a wall that has loaded; the loop keeps the last
                // such fragment it finds.
                if (f instanceof IncomeFragment && ((IncomeFragment) f).getTaskStatus() != null) found[0] = (IncomeFragment) f;
            }
            return found[0] != null;
        });
        // No frames from here on: the coin dialog's animation would otherwise redraw without end.
        ShadowChoreographer.setPaused(true);
        return (FragmentIncomeBinding) found[0].getBinding();
    }

    /** Clicks the row's button, as a tap does. */
    static void click(RecyclerView list, TaskKind kind) {
        button(list, kind).performClick();
    }

    /** Lays the list out whole and returns the row's button. */
    static View button(RecyclerView list, TaskKind kind) {
        TaskWallAdapter adapter = (TaskWallAdapter) list.getAdapter();
        int position = -1;
        // The position is the last task of the kind; with no such task it stays -1, no holder is
        // found, and the lookup below throws NullPointerException.
        for (RewardTask task : adapter.getData()) if (task.getType() == kind) position = adapter.getData().indexOf(task);
        // Frames are paused, so the list is measured and laid out here, up to 10000 px tall, to
        // give the wanted row a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_go);
    }
}
