package app.reward.activity;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velteZa.lucky.ui.fragment.home.ReportFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;

/** The report screen from the Step tab's "more" (today's stored steps in the day, week and month reports) and from its km card (on Distance). */
@RunWith(RobolectricTestRunner.class)
public class ReportStepActivityTest extends ServerTest {

    @Test
    public void reportsShowTodaysStoredSteps() throws Exception {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        FragmentActivity main = (FragmentActivity) AppHost.launch(app, 8);
        device.startService(app);
        device.walk(1200);
        StepFragment step = AppHost.stepTab(main);
        while (shadowOf(app).getNextStartedActivity() != null) { }

        step.getBinding().stepReport.tvMore.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(ReportStepActivity.class, opened).setup().get();
        ReportFragment report = (ReportFragment) screen.getSupportFragmentManager().findFragmentByTag("report");
        waitFor(() -> report.getDayReport() != null && report.getWeekReport() != null && report.getMonthReport() != null);
        assertEquals(1000, report.getDayReport().getAllStep());
        assertEquals(1000, report.getWeekReport().getAllStep());
        assertEquals(1000, report.getMonthReport().getAllStep());
        assertEquals("1000.0", report.getBinding().dayReport.tvAllStep.getText().toString());

        // The km card opens the report on Distance: 1000 steps of the default 68 cm (40% of 170 cm).
        step.getBinding().stepReport.llKm.performClick();
        FragmentActivity km = Robolectric.buildActivity(ReportStepActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReportFragment distance = (ReportFragment) km.getSupportFragmentManager().findFragmentByTag("report");
        waitFor(() -> distance.getDayReport() != null && distance.getCurrentType() == ReportFragment.ReportType.DISTANCE);
        assertEquals("0.68", distance.getBinding().dayReport.tvAllStep.getText().toString());
    }
}
