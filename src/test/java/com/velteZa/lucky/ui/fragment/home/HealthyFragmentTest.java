package com.velteZa.lucky.ui.fragment.home;

import static app.goldcoin.GoldCoinCenterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import app.goldcoin.GoldCoinCenter;
import app.permission.AppPrefs;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityMainBinding;
import com.landator.dialog.CommonRewardDialog;
import com.velteZa.lucky.ui.dialog.BMIInputDialog;
import com.velteZa.lucky.ui.dialog.CalenderInputWeightDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.velteZa.lucky.databinding.LayoutHealthyWeightBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** The Healthy tab at 11 o'clock: drinking the due third cup records it and pays; today's weight shows, and one entered is stored, shown and charted, and yesterday's joins it by the line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the chart's labels are measured as drawn
public class HealthyFragmentTest extends ServerTest {

    @Test
    public void waterAndWeightAreRecorded() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The phone's time zone puts this hour at 11 o'clock: the 11:00-12:59 cup is due.
        int offset = Math.floorMod(11 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        StepExchangeTest.adUnits(main);
        View tab = MeFragmentTest.find(((ActivityMainBinding) main.getMViewBind()).bottomBar, app.getString(R.string.healthy));
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        ShadowLooper.idleMainLooper();
        HealthyFragment water = of(main, HealthyFragment.class);
        waitFor(() -> water.getHealthData() != null && GoldCoinCenter.INSTANCE.loadUserCoins() != null);
        // Cups are counted from 1: the 11:00-12:59 cup is the third.
        assertEquals(3, water.getHealthData().getNeedDrinkCount());
        // Both earlier cups, the one whose time ended at 11:00 too, may be made up.
        assertEquals(2, water.getHealthData().getRehydrationAllCount());
        int before = GoldCoinCenter.INSTANCE.loadUserCoins().getCoin();

        water.getBinding().viewWater.tvWaterRun.performClick();
        // The coins are paid; each reward dialog is continued (the first doubles them with an ad), then the cup counts.
        waitFor(() -> {
            CommonRewardDialog reward = of(main, CommonRewardDialog.class);
            if (reward != null && reward.getView() != null) reward.requireView().findViewById(R.id.tv_btn_coins).performClick();
            return water.getHealthData().getAlreadyDrunkCount() == 1;
        });
        assertTrue(GoldCoinCenter.INSTANCE.loadUserCoins().getCoin() > before);
        assertTrue(water.getHealthData().getWaterVolumes().get(2).isAlreadyDrunk());
        // The water card counts the cup.
        ShadowLooper.idleMainLooper();
        assertEquals("1/" + water.getHealthData().getWaterVolumes().size(), water.getBinding().viewWater.tvPro.getText().toString());

        // Today's weight (none entered yet: the default) shows with its unit and as a point inside
        // the chart (its axis's top of 35 gives way to the weight); each label of the chart's left
        // axis is drawn whole inside the chart.
        LayoutHealthyWeightBinding weight = water.getBinding().viewWeight;
        LineChart chart = weight.quxianView;
        waitFor(() -> chart.getData() != null && chart.getWidth() > 0);
        assertEquals(String.valueOf(AppPrefs.INSTANCE.getWeightOrDefault()), weight.tvWeightValue.getText().toString());
        assertEquals(app.getString(R.string.Setup_MyInformation_UnitOfWeight), weight.tvWeightCap.getText().toString());
        List<PointF> points = new ArrayList<>();
        List<RectF> lines = new ArrayList<>();
        assertDrawn(chart, points, lines, AppPrefs.INSTANCE.getWeightOrDefault());
        String bmi = water.getBinding().viewBmi.tvBmiValue.getText().toString();

        // The BMI card's pointer shows (the tab scrolled to it), and its dialog names its two entries.
        ImageView pointer = water.getBinding().viewBmi.ivBmiTriangle;
        pointer.requestRectangleOnScreen(new Rect(0, 0, pointer.getWidth(), pointer.getHeight()), true);
        AppHost.assertShown(pointer);
        assertNotNull(pointer.getDrawable());
        water.getBinding().viewBmi.tvBmiMore.performClick();
        for (int i = 0; i < 15; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the dialog's spring settles
        BMIInputDialog bmiDialog = of(main, BMIInputDialog.class);
        assertEquals(app.getString(R.string.NewUserGuid_PersonalData_Height), ((TextView) bmiDialog.requireView().findViewById(R.id.tv_title1)).getText().toString());
        assertEquals(app.getString(R.string.NewUserGuid_PersonalData_Weight), ((TextView) bmiDialog.requireView().findViewById(R.id.tv_title2)).getText().toString());
        AppHost.assertShown(bmiDialog.requireView().findViewById(R.id.tv_title1), bmiDialog.getBinding().heightInput, bmiDialog.requireView().findViewById(R.id.tv_title2), bmiDialog.getBinding().weightInput);
        // OK with the height field emptied does nothing: the dialog stays and the height is kept.
        float height = AppPrefs.INSTANCE.getHeightOrDefault();
        bmiDialog.getBinding().heightInput.setText("");
        bmiDialog.getBinding().okButton.performClick();
        assertTrue(bmiDialog.isAdded());
        assertEquals(height, AppPrefs.INSTANCE.getHeightOrDefault(), 0f);
        bmiDialog.dismiss();

        // Today's weight entered in the calendar dialog is stored, shown with the BMI and drawn on the chart.
        water.getBinding().viewWeight.tvWeightMore.performClick();
        ShadowLooper.idleMainLooper();
        CalenderInputWeightDialog dialog = of(main, CalenderInputWeightDialog.class);
        assertNotNull(dialog.getBinding().reduceButton.getDrawable());
        assertNotNull(dialog.getBinding().addButton.getDrawable());
        dialog.getBinding().input.setText("."); // a lone point is no weight yet
        dialog.getBinding().input.setText("94");
        dialog.getBinding().addButton.performClick(); // + adds one
        assertEquals("95", dialog.getBinding().input.getText().toString());
        dialog.getBinding().okButton.performClick();
        waitFor(() -> AppPrefs.INSTANCE.getWeightOrDefault() == 95f && water.getBinding().viewWeight.quxianView.getData().getMaxY() == 95f);
        assertEquals("95.0", weight.tvWeightValue.getText().toString());
        assertNotEquals(bmi, water.getBinding().viewBmi.tvBmiValue.getText().toString());
        assertDrawn(chart, points, lines, 95f);

        // Yesterday, picked in the calendar, starts empty: − stops at 0, then takes 91 to 90. Saved,
        // its point and today's are joined by the line.
        Thread.sleep(500); // Add's click debounce
        weight.tvWeightMore.performClick();
        waitFor(() -> of(main, CalenderInputWeightDialog.class) != null);
        CalenderInputWeightDialog second = of(main, CalenderInputWeightDialog.class);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        View calendar = second.getBinding().calendarView;
        if (yesterday.get(Calendar.DAY_OF_MONTH) > Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            MeFragmentTest.find(calendar, "<").performClick(); // last month
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // its days are laid out
        }
        String dayText = String.valueOf(yesterday.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> MeFragmentTest.find(calendar, dayText) != null);
        View day = MeFragmentTest.find(calendar, dayText);
        while (!day.isClickable()) day = (View) day.getParent();
        day.performClick();
        assertEquals("", second.getBinding().input.getText().toString());
        second.getBinding().reduceButton.performClick();
        assertEquals("0", second.getBinding().input.getText().toString());
        second.getBinding().input.setText("91");
        second.getBinding().reduceButton.performClick();
        assertEquals("90", second.getBinding().input.getText().toString());
        second.getBinding().okButton.performClick();
        waitFor(() -> chart.getData().getEntryCount() == 2);
        assertDrawn(chart, points, lines, 90f, 95f);
        assertEquals(new RectF(points.get(0).x, points.get(1).y, points.get(1).x, points.get(0).y), lines.get(0));
    }

    /**
     * Draws the chart, keeping its points and lines' bounds: each weight lies inside its left axis,
     * each point inside the chart, and each label right-aligned (the left axis's) is drawn whole.
     */
    private static void assertDrawn(LineChart chart, List<PointF> points, List<RectF> lines, float... weights) {
        List<String> labels = new ArrayList<>();
        points.clear();
        lines.clear();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getTextAlign() == Paint.Align.RIGHT) labels.add(x < paint.measureText(text) ? "cut " + text : text);
            }

            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                points.add(new PointF(x, y));
            }

            @Override
            public void drawPath(Path path, Paint paint) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                lines.add(bounds);
            }
        });
        assertFalse(labels.toString(), labels.toString().contains("cut"));
        assertEquals(weights.length, points.size());
        for (float w : weights) assertTrue(w + " in " + labels, chart.getYChartMin() < w && w < chart.getYChartMax());
        for (PointF p : points) assertTrue(p.toString(), p.y > 0 && p.y < chart.getHeight() && p.x > 0 && p.x < chart.getWidth());
    }

    @SuppressWarnings("unchecked")
    private static <T> T of(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }
}
