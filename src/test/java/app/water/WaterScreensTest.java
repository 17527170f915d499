/*
 * Launches the app, opens the water settings screen and checks that each row's label and value and
 * the reminder switch are shown whole without overlapping. It then opens the cup-size input
 * dialog, enters 350 and checks the value lands in AppPrefs. Building the drink screen must then
 * produce exactly one water entry for today in the database, and the test expects its volume to be
 * that 350.
 */
package app.water;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.permission.AppPrefs;
import app.account.UserInfoTest;
import com.velteZa.lucky.databinding.ActivityWaterSettingBinding;
import com.velteZa.lucky.db.SQLDatabase;
import com.velteZa.lucky.db.entity.WaterEntity;
import com.velteZa.lucky.ui.dialog.CommonInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import start.AppHost;
import start.ServerTest;
import ui.insets.DateUtils;

/** The water settings show each row's label and value side by side and store a cup size; the drink screen then records a cup of that size. */
@RunWith(RobolectricTestRunner.class)
public class WaterScreensTest extends ServerTest {

    @Test
    public void cupSizeSetInSettingsIsWhatTheDrinkScreenRecords() throws Exception {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        WaterSettingActivity settings = Robolectric.buildActivity(WaterSettingActivity.class, new Intent(app, WaterSettingActivity.class)).setup().get();
        // Advancing the main looper by a second lets posted work and layout run before any view is
        // checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Each row's label and value, and the reminder switch, show whole, none over another.
        ActivityWaterSettingBinding rows = settings.getMViewBind();
        List<View> shown = new ArrayList<>(Arrays.asList(UserInfoTest.labelsAndValues(rows.target, rows.waterCup, rows.waterRemindEnd, rows.waterRemindMargin, rows.waterRemindStart)));
        shown.add(rows.waterSwitch);
        AppHost.assertShown(shown.toArray(new View[0]));
        settings.getMViewBind().waterCup.getBinding().getRoot().performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The last CommonInputDialog in the fragment manager is taken as the one the cup row
        // opened.
        CommonInputDialog<?> dialog = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) if (f instanceof CommonInputDialog) dialog = (CommonInputDialog<?>) f;
        dialog.getBinding().etInput.setText("350");
        dialog.getBinding().tvOk.performClick();
        // The OK press must have stored the cup size synchronously, since the field is read right
        // after with no wait.
        assertEquals(350, AppPrefs.healthyWaterCupCapacity);

        // Only setup is run on the drink screen; the test then expects one cup entry to appear for
        // today.
        Robolectric.buildActivity(DrinkWaterActivity.class, new Intent(app, DrinkWaterActivity.class)).setup();
        List<WaterEntity> cups = new ArrayList<>();
        // The list is cleared before each refill so entries from an earlier poll are not counted
        // twice.
        waitFor(() -> {
            cups.clear();
            cups.addAll(today());
            return cups.size() == 1;
        });
        assertEquals(350, cups.get(0).getWater());
    }

    /**
     * Reads today's water entries by running the DAO's suspend query on a blocking coroutine,
     * passing the continuation as the last argument; the day key comes from DateUtils.formatDay on
     * the current date.
     */
    private static List<WaterEntity> today() {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> SQLDatabase.Companion.getDatabase().waterDao().query(DateUtils.formatDay(new Date()), cont));
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so the polling lambda that calls this need
            // not declare it.
            throw new RuntimeException(e);
        }
    }
}
