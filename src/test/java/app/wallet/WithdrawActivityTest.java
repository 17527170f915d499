package app.wallet;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.goldcoin.GoldCoinCenter;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.exchange.Award;
import com.velteZa.lucky.databinding.DialogWithdrawCommonBinding;
import com.velteZa.lucky.databinding.FragmentWithdrawCashBinding;
import com.velteZa.lucky.ui.dialog.WithdrawCommonDialog;
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawCashFragment;
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import format.CoinFormatsKt;
import start.AppHost;
import start.ServerTest;

/**
 * Withdraw from the app's start: platforms and awards from the server; a cash preset chosen and
 * exchanged, the header following the server's balance, and the next exchange refused for too few
 * coins.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends ServerTest {
    @BeforeClass
    public static void coins() {
        server.setStartingCoins(12000);
    }

    @Test
    public void cashPresetIsExchangedAndTheNextRefusedForTooFewCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        waitFor(() -> GoldCoinCenter.INSTANCE.getNumericalConfig() != null && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        // Tab 0, the first cash platform, as WithdrawLauncher starts it once the user is logged in.
        WithdrawActivity withdraw = open(app, 0);
        WithdrawViewModel vm = withdraw.mViewModel;
        waitFor(() -> vm.getMainInfo().getValue() != null && vm.getAmazonInfo().getValue() != null);
        assertEquals(6, vm.getMainInfo().getValue().getPlatformList().size());
        assertTrue(vm.getMainInfo().getValue().getHasAmazon());
        // A tab per cash platform plus the gift card.
        waitFor(() -> withdraw.getMViewBind().list.getAdapter() != null);
        assertEquals(7, withdraw.getMViewBind().list.getAdapter().getItemCount());
        // Each platform's tab shows the picture the server sends at its address; the first is selected.
        RecyclerView tabs = withdraw.getMViewBind().list;
        waitFor(() -> tabs.getChildCount() >= 3 && tabImage(tabs, 0).getDrawable() != null
                && tabImage(tabs, 1).getDrawable() != null && tabImage(tabs, 2).getDrawable() != null);
        AppHost.assertShown(withdraw.getMViewBind().coins, tabImage(tabs, 0), tabImage(tabs, 1), tabImage(tabs, 2));
        assertTrue(tabImage(tabs, 0).isSelected() && !tabImage(tabs, 1).isSelected());
        assertNotEquals(tabGround(tabs, 0), tabGround(tabs, 1));
        assertEquals(CoinFormatsKt.formatCoins(12000), header(withdraw));

        WithdrawCashFragment cash = page(withdraw, WithdrawCashFragment.class);
        waitFor(() -> cash.paymentPlatform != null && !cash.mNormalAdapter.getData().isEmpty());
        FragmentWithdrawCashBinding page = cash.getBinding();
        page.etAccount.setText("walker@example.com");
        Award preset = cash.mNormalAdapter.getData().get(0);
        tapAward(page.rvNormal, 0);
        assertSame(preset, cash.mNormalAdapter.getSelectedAward());
        page.btnWithdraw.performClick();
        confirm(withdraw);
        waitFor(() -> vm.getCashExchangeState().getValue() instanceof WithdrawViewModel.CashExchangeState.CashSuccessState);
        int left = 12000 - preset.getNeedCoin();
        assertEquals(left, GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());
        waitFor(() -> CoinFormatsKt.formatCoins(left).equals(header(withdraw)));

        // The same preset again: too few coins now, refused before anything is sent.
        Thread.sleep(600); // the button lets one tap through each 500 ms
        tapAward(page.rvNormal, 0);
        page.btnWithdraw.performClick();
        waitFor(() -> vm.getCashExchangeState().getValue() instanceof WithdrawViewModel.CashExchangeState.InsufficientCashState);
        // A gift card sent anyway is refused by the server too, and the balance stays.
        Award card = vm.getAmazonInfo().getValue().getAmazonNormalAwardList().get(0);
        vm.exchange(card);
        waitFor(() -> vm.getExchangeState().getValue() instanceof WithdrawViewModel.CoinExchangeState.FailureState);
        assertEquals(left, GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());
        assertEquals(CoinFormatsKt.formatCoins(left), header(withdraw));
        assertFalse(withdraw.isFinishing());
    }

    static WithdrawActivity open(Application app, int tab) {
        Intent intent = new Intent(app, WithdrawActivity.class).putExtra(WithdrawActivity.EXTRA_DEFAULT_SELECTED_TAB_INDEX, tab);
        return Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    static ImageView tabImage(RecyclerView tabs, int position) {
        return tabs.getChildAt(position).findViewById(R.id.iv_tab);
    }

    /** The colour of the tab's ground as it is drawn now. */
    static int tabGround(RecyclerView tabs, int position) {
        return ((GradientDrawable) tabImage(tabs, position).getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** The balance the screen's header shows. */
    static String header(WithdrawActivity withdraw) {
        return withdraw.getMViewBind().coins.getText().toString();
    }

    /** The pager's page of the given kind, once it is made. */
    static <T extends Fragment> T page(WithdrawActivity withdraw, Class<T> kind) throws InterruptedException {
        Object[] found = {null};
        waitFor(() -> {
            for (Fragment f : withdraw.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return kind.cast(found[0]);
    }

    /** Taps the award card at the position, as the user does. */
    static void tapAward(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cly_body).performClick();
    }

    /** Presses the action button of the confirmation the page shows. */
    static void confirm(WithdrawActivity withdraw) throws InterruptedException {
        WithdrawCommonDialog[] dialog = {null};
        waitFor(() -> {
            for (Fragment f : withdraw.getSupportFragmentManager().getFragments()) {
                if (f instanceof WithdrawCommonDialog && ((WithdrawCommonDialog) f).getBinding() != null) dialog[0] = (WithdrawCommonDialog) f;
            }
            return dialog[0] != null;
        });
        ((DialogWithdrawCommonBinding) dialog[0].getBinding()).tvAction.performClick();
    }
}
