package app.reward.activity;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velteZa.lucky.databinding.FragmentReportBinding;
import com.velteZa.lucky.databinding.LayoutDayReportBinding;
import com.velteZa.lucky.ui.fragment.home.ReportFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;

import java.util.Calendar;

/** The report screen from the Step tab's "more" (today's stored steps in the day, week and month reports, the day's chart shown) and from its km card (on Distance, its switch highlighted). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        shadowOf(app).clearNextStartedActivities();

        step.getBinding().stepReport.tvMore.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(ReportStepActivity.class, opened).setup().get();
        ReportFragment report = (ReportFragment) screen.getSupportFragmentManager().findFragmentByTag("report");
        waitFor(() -> report.getDayReport() != null && report.getWeekReport() != null && report.getMonthReport() != null);
        assertEquals(1000, report.getDayReport().getAllStep());
        assertEquals(1000, report.getWeekReport().getAllStep());
        assertEquals(1000, report.getMonthReport().getAllStep());
        assertEquals("1000.0", report.getBinding().dayReport.tvAllStep.getText().toString());
        // The switch, the day's date and arrows, its totals, the axis' top and bottom labels, this
        // hour's bar and the first hour label show in the window (drawn as the screen draws its
        // text), none over another.
        FragmentReportBinding shown = report.getBinding();
        LayoutDayReportBinding day = shown.dayReport;
        waitFor(() -> shown.step.isSelected() && day.recyclerDay.getChildCount() == 24 && day.recyclerDayTime.getChildCount() > 0);
        AppHost.assertShown(shown.step, shown.kcal, shown.duration, shown.distance, day.ivDayLeft, day.tvDayDate,
                day.ivDayRight, day.tvAllStep, day.tvAverage, day.llY.getChildAt(0), day.llY.getChildAt(3),
                day.recyclerDay.getChildAt(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), day.recyclerDayTime.getChildAt(0));

        // The km card opens the report on Distance: 1000 steps of the default 68 cm (40% of 170 cm).
        step.getBinding().stepReport.llKm.performClick();
        FragmentActivity km = Robolectric.buildActivity(ReportStepActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReportFragment distance = (ReportFragment) km.getSupportFragmentManager().findFragmentByTag("report");
        waitFor(() -> distance.getDayReport() != null && distance.getCurrentType() == ReportFragment.ReportType.DISTANCE);
        assertEquals("0.68", distance.getBinding().dayReport.tvAllStep.getText().toString());
        // Its km switch is the highlighted one, the highlight under it.
        FragmentReportBinding tabs = distance.getBinding();
        waitFor(() -> tabs.distance.isSelected());
        assertFalse(tabs.step.isSelected());
        assertEquals(tabs.distance.getLeft(), tabs.selectIcon.getLeft() + (int) tabs.selectIcon.getTranslationX());
    }
}
