package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import android.os.Bundle;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/**
 * The in-app top card for a push, from the app's start. Its own process: an earlier test's
 * backgrounding leaves an ad on screen whose close never comes in that process.
 */
@RunWith(RobolectricTestRunner.class)
public class PushCardTest extends ServerTest {

    @Test
    public void withTheInAppSwitchTheCardIsAskedForAndNotOpeningThePushGoesToTheBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = PushCenterTest.launchCounting(app);
        PushCenterTest.background();
        System.setProperty("remoteconfig.PushActivity_Switch", "1");
        try {
            assertNull(PushCenterTest.unlockTenMinutesLater(app, manager));
            Intent card = AppHost.nextStarted(app, PushDialogActivity.class);
            assertNotNull(card);

            // The card did not come up within five seconds: the push goes to the notification bar.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertNotNull(PushCenterTest.push(manager));

            // Opened, the card shows its close button, which slides it away.
            closesWithItsButton(card);
        } finally {
            System.clearProperty("remoteconfig.PushActivity_Switch");
        }
    }

    /** Opens the push card the intent asks for, checks that its close button shows, and closes the card with it. */
    static void closesWithItsButton(Intent card) {
        ShadowChoreographer.setPaused(true); // the card's button animates in a loop: its frames follow the clock
        PushDialogActivity shown = Robolectric.buildActivity(PushDialogActivity.class, card).setup().get();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ImageView close = shown.findViewById(R.id.iv_close);
        AppHost.assertShown(close);
        assertNotNull(close.getDrawable());
        close.performClick();
        for (int i = 0; i < 6; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shown.isFinishing());
    }
}
