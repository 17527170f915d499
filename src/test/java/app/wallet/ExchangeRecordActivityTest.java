/*
 * Drives the exchange-records screen against the test server that ServerTest provides, with the
 * class-wide setup giving every account a large starting balance before the app is launched. With
 * no exchange yet, it checks the empty view's picture, message and earn-coins button, and that the
 * button starts MainActivity. It then uses WithdrawActivityTest's static helpers to open the
 * withdraw screen on its gift-card tab, select and confirm the first card, and check the debited
 * balance and header. A freshly built records screen must then list that exchange, and its row's
 * button must open a dialog showing the same award code.
 */
package app.wallet;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.exchange.Award;
import com.landator.network.center.entity.model.exchange.ExchangeInfo;
import com.velteZa.lucky.databinding.DialogExchangeAwardBinding;
import com.velteZa.lucky.ui.dialog.ExchangeAwardDialog;
import com.velteZa.lucky.ui.fragment.withdraw.WithdrawAmazonFragment;
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import format.CoinFormatsKt;
import start.AppHost;
import start.ServerTest;

/** With no exchange yet the records show their empty message and the button to earn coins; a gift card chosen and exchanged from the app's start debits the coins, the header shows the new balance, and the exchange shows in the records with its opened code. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordActivityTest extends ServerTest {
    /**
     * Runs once before any test in this class, so the server settings are in place when the app is
     * launched; 120000 coins leave room to pay for the first gift card.
     */
    @BeforeClass
    public static void richAccounts() {
        server.setStartingCoins(120000);
        server.setReviewSeconds(0);
    }

    @Test
    public void exchangeDebitsCoinsAndShowsInRecordsWithItsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        // With none yet, the records say so and offer the way to earn coins, which opens the main screen.
        ExchangeRecordActivity none = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent(app, ExchangeRecordActivity.class)).setup().get();
        // The empty binding is null until the screen has decided there are no records, so the test
        // polls for it; calling getRoot earlier would throw.
        waitFor(() -> none.getEmptyBinding() != null);
        View empty = none.getEmptyBinding().getRoot();
        waitFor(() -> empty.isShown());
        AppHost.assertShown(empty.findViewById(R.id.iv_wallet), empty.findViewById(R.id.tv_empty), none.getEmptyBinding().tvMoreCoins);
        none.getEmptyBinding().tvMoreCoins.performClick();
        // The earn-coins button is checked by the class name of the next activity the application
        // was asked to start.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        GoldCoinCenter center = GoldCoinCenter.INSTANCE;
        // Both the coin config and the user's balance must be loaded before the balance is read
        // below, otherwise loadUserCoins would return null.
        waitFor(() -> center.getNumericalConfig() != null && center.loadUserCoins() != null);
        // The gift-card tab, after the six cash platforms.
        WithdrawActivity withdraw = WithdrawActivityTest.open(app, 6);
        WithdrawViewModel vm = withdraw.mViewModel;
        WithdrawAmazonFragment page = WithdrawActivityTest.page(withdraw, WithdrawAmazonFragment.class);
        waitFor(() -> !page.mNormalAdapter.getData().isEmpty());
        Award card = page.mNormalAdapter.getData().get(0);
        // The balance is captured before the exchange so the expected result can be derived: with
        // 120000 coins and a card needing N coins, the balance after must be 120000 - N.
        int coins = center.loadUserCoins().getCoin();
        assertEquals(CoinFormatsKt.formatCoins(coins), WithdrawActivityTest.header(withdraw));
        WithdrawActivityTest.tapAward(page.getBinding().normalList, 0);
        page.getBinding().getButton.performClick();
        // The card is tapped, the page's get button pressed and the confirmation's action button
        // pressed; the test then waits for the view model's exchange state to become a success.
        WithdrawActivityTest.confirm(withdraw);
        waitFor(() -> vm.getExchangeState().getValue() instanceof WithdrawViewModel.CoinExchangeState.SuccessState);
        assertEquals(coins - card.getNeedCoin(), center.loadUserCoins().getCoin());
        // The header follows the balance the server answered.
        waitFor(() -> CoinFormatsKt.formatCoins(coins - card.getNeedCoin()).equals(WithdrawActivityTest.header(withdraw)));

        // A new records screen is built after the exchange so its load runs against the server
        // state that now holds the record.
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class,
                new Intent(app, ExchangeRecordActivity.class)).setup().get();
        waitFor(() -> records.getMAdapter().getData().size() == 1);
        ExchangeInfo record = (ExchangeInfo) records.getMAdapter().getData().get(0);
        assertEquals(card.getId(), record.getGiftId());
        assertEquals(2, record.getStatus());
        // The award arrives encoded and is opened through ELKST; the row's button shows it.
        assertTrue(record.getAward(), record.getAward().matches("[A-Z2-9]{4}-[A-Z2-9]{5}-[A-Z2-9]{3}"));
        // The list is measured at 1080 wide and up to 4000 tall, laid out by hand and the main
        // looper idled, because findViewHolderForAdapterPosition returns null for rows that were
        // never laid out.
        records.getMViewBind().recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        records.getMViewBind().recyclerView.layout(0, 0, 1080, records.getMViewBind().recyclerView.getMeasuredHeight());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        records.getMViewBind().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_show).performClick();
        // A one-element array holds the result because the polling lambda can only capture
        // effectively final locals; the dialog counts only once its binding exists.
        ExchangeAwardDialog[] dialog = {null};
        waitFor(() -> {
            for (Fragment f : records.getSupportFragmentManager().getFragments()) {
                if (f instanceof ExchangeAwardDialog && ((ExchangeAwardDialog) f).getBinding() != null) dialog[0] = (ExchangeAwardDialog) f;
            }
            return dialog[0] != null;
        });
        // The dialog's content must be exactly the code the record carries.
        assertEquals(record.getAward(), ((DialogExchangeAwardBinding) dialog[0].getBinding()).tvContent.getText().toString());
    }
}
