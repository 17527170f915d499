package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.permission.AppPrefs;
import app.reward.activity.SplashActivity;
import com.velteZa.lucky.model.PushObject;
import com.velteZa.lucky.model.PushType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/**
 * The timed push round from the app's start: the step service's minute tick runs it, in its own
 * process (an earlier test's pushes leave the splash waiting on an ad in a shared one).
 */
@RunWith(RobolectricTestRunner.class)
public class TimedPushTest extends ServerTest {

    @Test
    public void theMinuteTickRunsTheTimedRoundThatPushesTheGamesInTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = PushCenterTest.launchCounting(app);
        PushCenterTest.background();
        assertEquals(PushObject.INSTANCE.getGAME_LUCKY_COINS().getId(), timedPush(app, manager));

        // An hour on, the round pushes the next game of the day's queue.
        AppPrefs.lastPushGameTime -= 61 * 60_000L;
        AppPrefs.lastTimingPushTime -= 61 * 60_000L;
        assertEquals(PushObject.INSTANCE.getGAME_WHEEL().getId(), timedPush(app, manager));

        // The game's card, opened full screen from its push, shows its close button, which closes it.
        PushCardTest.closesWithItsButton(shadowOf(last.fullScreenIntent).getSavedIntent());
    }

    private static Notification last;

    /** The id of the push type that the next minute tick posts. */
    private static int timedPush(Application app, NotificationManager manager) throws Exception {
        manager.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Notification notification = last = PushCenterTest.awaitPush(manager);
        assertNotNull("the timed round posted no push", notification);
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        return ((PushType) AppHost.nextStarted(app, SplashActivity.class).getSerializableExtra("key_push_type")).getId();
    }
}
