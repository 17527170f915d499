package app.event2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.device.CommonStore;
import app.device.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/** From the app's start: the device ids (no Play services here, so the fallback id) and AppsFlyer attribution. */
@RunWith(RobolectricTestRunner.class)
public class AttributionDeviceTest extends ServerTest {

    @Test
    public void startStoresDeviceIdsAndStartsAttribution() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);

        String gaid = CommonStore.getString("sys_gaid");
        assertTrue(gaid, com.google.gson.b_2.s(gaid, true));
        assertEquals(DeviceId.normalizeId(gaid), CommonStore.getString("app_duid"));
        assertEquals(32, DeviceId.getDuid().length());

        // AppsFlyer was started with the app's conversion listener, which got its answer.
        assertTrue(AppsFlyerTracker.conversionDataReady);
    }
}
