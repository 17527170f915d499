package app.keepalive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.velteZa.lksdm.service.LksWDService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import service.messenger.EmptyServiceConnection;
import service.messenger.MessengerServiceConnection;
import start.AppHost;
import stepservice.StepDevice;
import stepservice.StepService;

/** Keep-alive from the app's start: the step service binds the watchdog, which starts it again when it goes. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static <T> T connection(Application app, Class<T> type) {
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    @Test
    public void theStepServiceBindsTheWatchdogThatStartsItAgainWhenUnbound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        // As the system does, a bind to the watchdog reaches the watchdog's own binder.
        Intent watch = new Intent(app, LksWDService.class);
        LksWDService watchdog = Robolectric.buildService(LksWDService.class, watch).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LksWDService.class), watchdog.onBind(watch));
        AppHost.launch(app, 8);
        device.startService(app);
        StepDevice.settle(300);

        MessengerServiceConnection bound = connection(app, MessengerServiceConnection.class);
        assertNotNull("the watchdog was not bound", bound);
        assertEquals(LksWDService.class.getName(), bound.bindIntent.getComponent().getClassName());
        assertSame(bound, ServiceKeeper.connection);
        assertNotNull(ServiceKeeper.serviceMessenger);

        // The step service's side went away: the watchdog brings the step service up again.
        watchdog.onUnbind(watch);
        assertNotNull("the step service was not brought back", connection(app, EmptyServiceConnection.class));
        assertSame(StepService.class, ServiceKeeper.keepAliveServiceClass);
    }
}
