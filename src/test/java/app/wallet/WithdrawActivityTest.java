package app.wallet;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.goldcoin.GoldCoinCenter;
import com.landator.network.center.entity.model.exchange.Award;
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/** Withdraw from the app's start: platforms and awards from the server; an exchange beyond the balance refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest extends ServerTest {

    @Test
    public void loadsPlatformsAndAwardsAndRefusesExchangeBeyondBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        waitFor(() -> GoldCoinCenter.INSTANCE.getNumericalConfig() != null && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        // What WithdrawLauncher starts once the user is logged in.
        Intent intent = new Intent(app, WithdrawActivity.class).putExtra(WithdrawActivity.EXTRA_DEFAULT_SELECTED_TAB_INDEX, 0);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        WithdrawViewModel vm = withdraw.mViewModel;
        waitFor(() -> vm.getMainInfo().getValue() != null && vm.getAmazonInfo().getValue() != null);
        assertEquals(6, vm.getMainInfo().getValue().getPlatformList().size());
        assertTrue(vm.getMainInfo().getValue().getHasAmazon());
        // A tab per cash platform plus the gift card.
        waitFor(() -> withdraw.getMViewBind().list.getAdapter() != null);
        assertEquals(7, withdraw.getMViewBind().list.getAdapter().getItemCount());

        Award card = vm.getAmazonInfo().getValue().getAmazonNormalAwardList().get(0);
        int coins = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();
        assertTrue(coins < card.getNeedCoin());
        vm.checkExchange(card);
        assertTrue(vm.getExchangeState().getValue() instanceof WithdrawViewModel.CoinExchangeState.InsufficientCoinsState);
        // The server refuses it too, and the balance stays.
        vm.exchange(card);
        waitFor(() -> vm.getExchangeState().getValue() instanceof WithdrawViewModel.CoinExchangeState.FailureState);
        assertEquals(coins, GoldCoinCenter.INSTANCE.loadUserCoins().getCoin());
        assertFalse(withdraw.isFinishing());
    }
}
