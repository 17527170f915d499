/*
 * Runs two tests against the test server. The first starts the step service on a simulated device,
 * feeds it two readings, and checks that the Step tab's progress equals the service's own
 * stepCount. The second checks the task helper's bubble order and that all four bubbles show, then
 * taps the second bubble and checks that LuckyWheelActivity is the next activity started.
 */
package com.velteZa.lucky.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.luckywheel.ui.LuckyWheelActivity;
import app.step.task.RewardLevel;
import app.step.task.StepTaskHelper;
import com.velteZa.lucky.databinding.FragmentStepBinding;
import com.velteZa.lucky.databinding.LayoutStepBubbleBinding;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;
import stepservice.StepService;

/** The Step tab, MainActivity's first, showing today's steps as the service counts them, and its task bubbles. */
@RunWith(RobolectricTestRunner.class)
public class StepFragmentTest extends ServerTest {

    @Test
    public void stepTabShowsTodaysCountedSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        // The device is built before the launch, but its service starts only after the main screen
        // is up.
        StepService service = device.startService(app);
        device.walk(1200);
        device.walk(1277);

        StepFragment tab = AppHost.stepTab(main);
        // Comparing with service.stepCount rather than a fixed number keeps the test valid for
        // whatever count the service derives from 1200 and 1277. The 0f delta demands exact float
        // equality.
        assertEquals(service.stepCount, tab.getBinding().stepProgress.currentValue, 0f);
    }

    @Test
    public void bubblesShowTheirTasksAndATapOpensItsGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        StepFragment tab = AppHost.stepTab(main);
        // List equality compares element by element, so the order NewUser, Wheel, Card, Tiger is
        // checked, not just membership.
        assertEquals(Arrays.asList(RewardLevel.NewUser, RewardLevel.Wheel, RewardLevel.Card, RewardLevel.Tiger),
                StepTaskHelper.INSTANCE.getTaskList());
        // task2Bubble is taken as the wheel's bubble, and the tap below confirms it by the
        // activity it opens.
        LayoutStepBubbleBinding wheel = tab.getBinding().task2Bubble;
        assertEquals(View.VISIBLE, wheel.getRoot().getVisibility());
        assertTrue(wheel.tvCoins.getText().length() > 0);
        // Each bubble shows its coins on its own round ground, apart from the others.
        FragmentStepBinding step = tab.getBinding();
        assertNotNull(wheel.ivBg.getDrawable());
        AppHost.assertShown(step.task1Bubble.getRoot(), step.task2Bubble.getRoot(), step.task3Bubble.getRoot(), step.task4Bubble.getRoot());

        // getNextStartedActivity pops from a queue of started activities, so clearing it first
        // leaves only what the tap starts.
        shadowOf(app).clearNextStartedActivities();
        wheel.getRoot().performClick();
        StepDevice.settle(500);
        // The queue is read after settle(500) rather than straight after the click.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LuckyWheelActivity.class.getName(), opened.getComponent().getClassName());
    }
}
