package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.nextStarted;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.lockscreen.OutActivityLauncher;
import app.push.PushDialogActivity;
import app.push.PushLockActivity;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.model.PushObject;
import com.velteZa.lucky.model.PushType;

import app.activity.ActivityTracker;
import app.permission.AppPrefs;
import app.reward.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;
import stepservice.StepDevice;

/** Pushes from the app's start: PushCenter's gates and cadence on an unlock, PushNotifier posting the push. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the lock screen is laid out with the text sizes it draws
public class PushCenterTest extends ServerTest {

    static Notification push(NotificationManager manager) {
        return shadowOf(manager).getAllNotifications().stream().filter(n -> "100010".equals(n.getChannelId())).findFirst().orElse(null);
    }

    /** Home pressed: every activity in front is paused and stopped. */
    static void background() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new ArrayList<>(ActivityTracker.INSTANCE.getResumedActivities())) {
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
        }
    }

    @Test
    public void anUnlockInTheBackgroundPostsThePushThatOpensTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = launchCounting(app);

        // In front, an unlock pushes nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        StepDevice.settle(1000);
        assertNull(push(manager));

        background();
        // The first push of a launch day waits ten minutes after the app went to the background.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        StepDevice.settle(1000);
        assertNull(push(manager));
        Notification notification = unlockTenMinutesLater(app, manager);
        assertNotNull("no push was posted", notification);

        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        Intent opened = nextStarted(app, SplashActivity.class);
        assertEquals(PushObject.INSTANCE.getNEW_USER_GIFT().getId(), ((PushType) opened.getSerializableExtra("key_push_type")).getId());
        assertEquals("Normal", opened.getStringExtra("key_push_from"));
    }

    /** The phone is unlocked ten minutes after the app went to the background. */
    static Notification unlockTenMinutesLater(Application app, NotificationManager manager) throws Exception {
        AppPrefs.lastPushTime -= 11 * 60_000L;
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        return awaitPush(manager);
    }

    /** The push posted within six seconds, or null. */
    static Notification awaitPush(NotificationManager manager) throws InterruptedException {
        Notification notification = null;
        for (int i = 0; i < 20 && notification == null; i++) {
            StepDevice.settle(300);
            notification = push(manager);
        }
        return notification;
    }

    /** The app started from its launcher, counting steps in the StepService it asked for. */
    static NotificationManager launchCounting(Application app) throws Exception {
        StepDevice device = new StepDevice(app);
        AppHost.launch(app, 8);
        device.startService(app);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void theLockScreenPushOpensTheWheelThroughTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.launch(app, 8);
        background();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_push_type", PushObject.INSTANCE.getSUPPLEMENT());
        bundle.putString("key_push_content", "Coins are waiting");
        bundle.putInt("extra_key_show_type", 1);
        OutActivityLauncher.INSTANCE.show(app, bundle);
        Intent lock = nextStarted(app, PushLockActivity.class);
        ActivityController<PushLockActivity> screen = Robolectric.buildActivity(PushLockActivity.class, lock).setup();
        PushLockActivity shown = screen.get();
        assertEquals("Coins are waiting", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        AppHost.assertShown(shown.binding.time, shown.binding.date, shown.findViewById(R.id.tv_content), shown.findViewById(R.id.tv_ok), shown.binding.wheel);

        screen.get().binding.wheel.performClick();
        Intent opened = nextStarted(app, SplashActivity.class);
        assertEquals(PushObject.INSTANCE.getGAME_WHEEL().getId(), ((PushType) opened.getSerializableExtra("key_push_type")).getId());
        screen.pause().stop().destroy();

        // The silent kind shows the balance and the push's text over its button, which opens the app.
        bundle.putInt("extra_key_show_type", 2);
        OutActivityLauncher.INSTANCE.show(app, bundle);
        ShadowChoreographer.setPaused(true); // the button's light sweeps in a loop: its frames follow the clock
        PushLockActivity silent = Robolectric.buildActivity(PushLockActivity.class, nextStarted(app, PushLockActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View button = silent.findViewById(R.id.btn_silent_check);
        AppHost.assertShown(silent.binding.time, silent.findViewById(R.id.tv_silent_gold_coin), silent.findViewById(R.id.tv_silent_tip), button, silent.binding.wheel);
        button.performClick();
        assertNotNull(nextStarted(app, SplashActivity.class));
    }
}
