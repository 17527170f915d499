/*
 * Opens the coin-details screen from the Earning tab's button twice. The first time is before any
 * credit, to see the empty message; the second is after a type-7 credit, to find its record and
 * the time shown for it. The default time zone is chosen before launch so that the record's hour
 * falls in the afternoon, where a 12-hour clock and a 24-hour clock differ.
 */
package app.reward.activity;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import com.healthandfitness.android.luckysteps.R;
import com.landator.network.center.entity.model.Record;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.velteZa.lucky.databinding.FragmentIncomeBinding;
import com.velteZa.lucky.ui.fragment.home.IncomeFragment;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;
import start.ServerTest;

/**
 * Coin records from the app's start: a new user's empty list says there are no records yet; a
 * task's credit shows in the details list the server returns, its time on the 24-hour clock.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCoinsDetailsActivityTest extends ServerTest {

    @Test
    public void creditedTaskShowsInCoinRecords() throws Exception {
        // The phone's time zone puts this hour at 15 o'clock, an afternoon hour.
        int offset = Math.floorMod(15 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // Set before launch so both the app and the SimpleDateFormat below use this zone.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        waitFor(() -> GoldCoinCenter.INSTANCE.getNumericalConfig() != null && GoldCoinCenter.INSTANCE.loadUserCoins() != null);

        // The Earning tab's coin-details button.
        ActivityMainBinding tabs = (ActivityMainBinding) main.getMViewBind();
        tabs.navHostContainer.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        IncomeFragment income = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IncomeFragment) income = (IncomeFragment) f;
        ((FragmentIncomeBinding) income.getBinding()).tvCoinsDetails.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GetCoinsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A user who joined today, with no records yet, is told so.
        GetCoinsDetailsActivity empty = Robolectric.buildActivity(GetCoinsDetailsActivity.class, next).setup().get();
        // The empty view is waited for rather than assumed present right after setup.
        waitFor(() -> empty.findViewById(R.id.tv_empty) != null);
        TextView none = empty.findViewById(R.id.tv_empty);
        assertEquals(app.getString(R.string.Nodata), none.getText().toString());
        AppHost.assertShown(none);

        int[] added = {-1};
        GoldCoinCenter.INSTANCE.reportCoins(main, 7, true, 0.0, "test", add -> { added[0] = add; return Unit.INSTANCE; }, null);
        // Waits for a positive credit, so the record checked below has coins.
        waitFor(() -> added[0] > 0);
        // A second screen is built from the same intent, so its list is loaded after the credit.
        GetCoinsDetailsActivity details = Robolectric.buildActivity(GetCoinsDetailsActivity.class, next).setup().get();
        waitFor(() -> !details.getAdapter().getData().isEmpty());
        Record found = null;
        // The data can hold items that are not Records; the last type-7 Record is kept.
        for (Object item : details.getAdapter().getData()) {
            if (item instanceof Record && ((Record) item).getTaskId() == 7) found = (Record) item;
        }
        assertEquals(added[0], found.getCoin());
        // Its time reads on the 24-hour clock.
        ShadowLooper.idleMainLooper();
        // Adapter positions count header rows first, so the header count is added to the data
        // index.
        int at = details.getAdapter().getData().indexOf(found) + details.getAdapter().getHeaderLayoutCount();
        TextView date = (TextView) details.getAdapter().getViewByPosition(at, R.id.tv_date);
        // createTime is in seconds, hence the × 1000 to milliseconds; HH is the 24-hour clock, so
        // hour 15 reads 15, not 03.
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(found.getCreateTime() * 1000L), date.getText().toString());
    }
}
