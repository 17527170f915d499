/*
 * Drives the step service end to end inside one Robolectric process. Each test launches the app,
 * and StepDevice installs a fake sensor and runs the first StepService start the app queued. The
 * test then feeds sensor readings and checks stepCount, today's stored rows, the resident
 * notification, the watchdog binding, or how the service handles broadcasts. State outlives a
 * single test within the process, including the step database, the service's cached date,
 * ServiceKeeper's connection and SleepWakingManager. For that reason, assertions compare
 * differences against a value read first rather than absolute totals. ServerTest starts the server
 * replacement for the class.
 */
package stepservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.View;
import android.widget.FrameLayout;

import app.event2.ServerTimeInterceptor;
import app.invite.SleepWakingManager;
import app.keepalive.ServiceKeeper;
import app.notification.ResidentNotification;
import com.velteZa.lksdm.service.LksWDService;
import com.velteZa.lucky.model.sleep.SleepWakingSession;
import service.messenger.EmptyServiceConnection;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.db.SQLDatabase;
import com.velteZa.lucky.db.entity.StepEntity;
import app.reward.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import start.AppHost;
import start.ServerTest;
import ui.insets.DateUtils;

/** Counting steps from the app's start: the StepService the Step tab starts, fed by the step counter, kept alive, told of screen events. */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest extends ServerTest {
    /**
     * Seconds of app time for the launches that use this constant; the other tests pass 8.
     */
    private static final int LAUNCH_SECONDS = 13;

    /**
     * Returns the allStep of the last stored row for the day, or 0 when the day has no rows.
     */
    private static int lastAllStep(String date) throws InterruptedException {
        List<StepEntity> rows = StepDevice.rows(date);
        return rows.isEmpty() ? 0 : rows.get(rows.size() - 1).getAllStep();
    }

    @Test
    public void counterReadingsAreSavedAsTodaysSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, LAUNCH_SECONDS);
        StepService service = device.startService(app);
        // The counter reports steps since boot, so this first reading only sets a baseline.
        // stepCount already includes whatever earlier tests stored for today.
        device.walk(3000);
        int before = service.stepCount;
        // 3042 − 3000 = 42 new steps, so stepCount must rise by exactly 42.
        device.walk(3042);
        assertEquals(before + 42, service.stepCount);

        // The minute tick saves what is not stored yet.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Settle runs the looper, sleeps 500 ms of real time and runs it again, letting the tick's
        // save finish before the database is read.
        StepDevice.settle(500);
        assertEquals(before + 42, lastAllStep(DateUtils.formatDay(new Date())));
    }

    @Test
    public void aStepServiceStartedAgainInALiveProcessCountsOnFromTodaysStoredSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        StepService first = device.startService(app);
        device.walk(800);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        StepDevice.settle(500);
        // DateUtils.formatDay(new Date()) gives the day key under which today's rows are stored.
        int stored = lastAllStep(DateUtils.formatDay(new Date()));
        assertTrue(stored > 0);

        // The system destroys the service; the watchdog starts a new one while the day is still loaded.
        first.onDestroy();
        // This builds a new instance as a restart would, with start id 2. The day's data cached in
        // static state is still in place.
        StepService again = Robolectric.buildService(StepService.class, new Intent(app, StepService.class)).create().startCommand(0, 2).get();
        StepDevice.settle(500);
        device.walk(900);
        // The new instance takes 900 as its baseline, so only 950 − 900 = 50 is added to the
        // stored total. The jump from 800 to 900 across the restart is not counted.
        device.walk(950);
        assertEquals(stored + 50, again.stepCount);
    }

    @Test
    public void withoutAStepCounterAccelerometerPeaksCountOnceARunReachesTenSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The only sensor installed is an accelerometer, so the service has no step counter to
        // listen to and must work from raw motion.
        StepDevice device = new StepDevice(app, Sensor.TYPE_ACCELEROMETER);
        AppHost.launch(app, LAUNCH_SECONDS);
        StepService service = device.startService(app);
        int before = service.stepCount;
        // A resting sample with gravity along z comes before the strides.
        device.send(0, 0, 9.8f);
        for (int step = 1; step <= 11; step++) {
            // One stride: a valley, two rising samples, the fall after the peak; strides 300 ms apart.
            for (float z : new float[] {8f, 11f, 14f, 9f}) device.send(0, 0, z);
            // After nine strides nothing has been counted yet. By the eleventh all eleven are
            // counted, which shows that the earlier strides of a run are credited once the run is
            // long enough.
            if (step == 9) assertEquals(before, service.stepCount);
            Thread.sleep(300);
        }
        assertEquals(before + 11, service.stepCount);
    }

    @Test
    public void aNewDayKeepsYesterdaysStepsAndCountsFromTodaysRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, LAUNCH_SECONDS);
        StepService service = device.startService(app);
        String today = DateUtils.formatDay(new Date());
        // 24 × 3,600,000 ms = 86,400,000 ms back from now, formatted as a day key.
        String yesterday = DateUtils.formatDay(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        // The day's data was loaded before midnight.
        StepService.setCachedDate(yesterday);
        device.walk(5000);
        // Thirty evening steps are counted while the service still believes the day is yesterday.
        device.walk(5030);
        int evening = service.stepCount;

        // The date-change broadcast rolls the day over. The evening's total is kept under
        // yesterday's key, the cached date moves to today, and stepCount starts again from today's
        // stored total.
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        StepDevice.settle(500);
        assertEquals(evening, lastAllStep(yesterday));
        assertEquals(today, StepService.getCachedDate());
        // stepCount equals today's stored total, 0 when today has no rows, rather than the
        // evening's count.
        assertEquals(lastAllStep(today), service.stepCount);
    }

    @Test
    public void residentNotificationIsPostedAndItsStepButtonOpensTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, LAUNCH_SECONDS);
        device.startService(app);
        device.walk(800);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both the notification id and its channel id are 100000.
        Notification notification = shadowOf(manager).getNotification(100000);
        assertNotNull(notification);
        assertEquals("100000", notification.getChannelId());
        // contentView is a RemoteViews. Applying it inflates real views under a throwaway parent,
        // so the test can click them and fire their pending intents.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        // Earlier starts are cleared so that the next started activity is the one the click
        // opened.
        shadowOf(app).clearNextStartedActivities();
        view.findViewById(R.id.iv_step).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ResidentNotification.ResidentAction.Step, opened.getSerializableExtra("key_push_resident_type"));
    }

    /**
     * Inflates the current notification afresh on each call, so the result shows the latest post.
     * It returns the red dot's visibility.
     */
    private static int stepDot(Application app) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View view = shadowOf(manager).getNotification(100000).contentView.apply(app, new FrameLayout(app));
        return view.findViewById(R.id.iv_step_red).getVisibility();
    }

    @Test
    public void theStepRedDotShowsOnceTheFirstStepRewardIsReached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        // The day starts with no steps (this process's database holds an earlier test's).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SQLDatabase.Companion.getDatabase().stepDao().delete(DateUtils.formatDay(new Date()), cont));
        // With today's rows deleted, the service starts this day at zero.
        StepService service = device.startService(app);
        // The first reading of 40 is only the baseline, so stepCount stays under 100 and the dot
        // stays GONE.
        device.walk(40);
        assertTrue(service.stepCount < 100);
        assertEquals(View.GONE, stepDot(app));
        // 140 − 40 = 100 new steps, which brings stepCount to at least 100 and makes the dot
        // VISIBLE.
        device.walk(40 + 100);
        assertTrue(service.stepCount >= 100);
        assertEquals(View.VISIBLE, stepDot(app));
    }

    @Test
    public void theStepServiceBindsTheWatchdogThatStartsItAgainWhenUnbound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        device.startService(app);
        // The process's one binding to the watchdog (made by the first start in this process).
        assertEquals(LksWDService.class.getName(), ServiceKeeper.connection.bindIntent.getComponent().getClassName());

        // The step service's side went away: the watchdog brings the step service up again.
        Intent watch = new Intent(app, LksWDService.class);
        // onUnbind is called directly on a freshly built watchdog, standing in for the step
        // service's side going away.
        Robolectric.buildService(LksWDService.class, watch).create().get().onUnbind(watch);
        // Robolectric records every bound connection. An EmptyServiceConnection among them shows
        // that the unbind led to a new binding.
        assertTrue(shadowOf(app).getBoundServiceConnections().stream().anyMatch(c -> c instanceof EmptyServiceConnection));
        // The class that ServiceKeeper keeps alive is StepService.
        assertSame(StepService.class, ServiceKeeper.keepAliveServiceClass);
    }

    @Test
    public void screenEventsSetTheSaveCadenceAndRecordTheNightsWakings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        device.startService(app);
        // The night's sleep began an hour ago.
        SleepWakingManager.INSTANCE.setSleepStartTime(ServerTimeInterceptor.currentServerTime() - 3600_000L);

        // Screen off sets the save timeout to 60 s.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        StepDevice.settle(500);
        assertEquals(60_000, StepService.getTimeoutMillis());

        // Screen on during the night's sleep opens one waking, whose end time of -1 marks it as
        // still open.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        StepDevice.settle(500);
        List<SleepWakingSession> wakings = SleepWakingManager.INSTANCE.getSessions();
        assertEquals(1, wakings.size());
        assertEquals(-1L, wakings.get(0).getEndTime());

        // The next screen off closes the waking with a real end time.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        StepDevice.settle(500);
        assertTrue(SleepWakingManager.INSTANCE.getSessions().get(0).getEndTime() > 0);

        // Unlocking, signalled by ACTION_USER_PRESENT, sets the save timeout to 30 s.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        StepDevice.settle(500);
        assertEquals(30_000, StepService.getTimeoutMillis());
    }
}
