package analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/** Events the app logs through AppAnalytics from its start reach Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest extends ServerTest {

    @Test
    public void homeShowFromTheLauncherReachesFirebase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        boolean seen = false;
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            seen |= event.name.equals("Home_Show") && "ICON".equals(event.params.getString("From"));
        }
        assertTrue(seen);
    }
}
