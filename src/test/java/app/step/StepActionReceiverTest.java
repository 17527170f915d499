package app.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.event2.ServerTimeInterceptor;
import app.invite.SleepWakingManager;
import com.velteZa.lucky.model.sleep.SleepWakingSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;
import start.AppHost;
import stepservice.StepDevice;
import stepservice.StepService;

/** Screen events from the app's start, through the StepActionReceiver the step service registers. */
@RunWith(RobolectricTestRunner.class)
public class StepActionReceiverTest {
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
    public void screenEventsSetTheSaveCadenceAndRecordTheNightsWakings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        device.startService(app);
        // The night's sleep began an hour ago.
        SleepWakingManager.INSTANCE.setSleepStartTime(ServerTimeInterceptor.currentServerTime() - 3600_000L);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        StepDevice.settle(500);
        assertEquals(60_000, StepService.getTimeoutMillis());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        StepDevice.settle(500);
        List<SleepWakingSession> wakings = SleepWakingManager.INSTANCE.getSessions();
        assertEquals(1, wakings.size());
        assertEquals(-1L, wakings.get(0).getEndTime());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        StepDevice.settle(500);
        assertTrue(SleepWakingManager.INSTANCE.getSessions().get(0).getEndTime() > 0);

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        StepDevice.settle(500);
        assertEquals(30_000, StepService.getTimeoutMillis());
    }
}
