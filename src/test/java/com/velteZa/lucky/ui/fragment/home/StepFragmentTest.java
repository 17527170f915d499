package com.velteZa.lucky.ui.fragment.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;
import stepservice.StepService;

/** The Step tab, MainActivity's first, showing today's steps as the service counts them. */
@RunWith(RobolectricTestRunner.class)
public class StepFragmentTest extends ServerTest {

    @Test
    public void stepTabShowsTodaysCountedSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        StepService service = device.startService(app);
        device.walk(1200);
        device.walk(1277);

        StepFragment tab = AppHost.stepTab(main);
        assertEquals(service.stepCount, tab.getBinding().stepProgress.currentValue, 0f);
    }
}
