package analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/** Events the app logs through AppAnalytics from its start reach Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest extends ServerTest {

    /** The screens a case opened are closed, so the next case's start finds the app in the background. */
    @After
    public void closeApp() {
        AppHost.close();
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

    @Test
    public void leavingTheAppIsLoggedAsBackToSystem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        // Stopping and then destroying the last screen sends the app to the background twice within 2 s.
        AppHost.close();
        boolean seen = false;
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(app).getLoggedEvents()) {
            seen |= event.name.equals("APP_Back_To_Sys");
        }
        assertTrue(seen);
    }
}
