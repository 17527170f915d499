package analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import start.AppHost;

/** Events the app logs through AppAnalytics from its start reach Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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
