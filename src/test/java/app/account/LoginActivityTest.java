/*
 * Google sign-in is walked through by hand. Each started activity is taken from the shadow
 * application's queue and built, and the sign-in hub activity's result is fed back into the login
 * activity as the system would return it. The test then waits for the login activity to finish and
 * checks the stored user and its result code.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.actions.MainActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.internal.i_2;
import com.velteZa.lucky.databinding.ActivityLoginBinding;
import com.velteZa.lucky.ui.fragment.home.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.AppHost;
import start.ServerTest;

/** Login from the Me header through the Google sign-in stand-in: /api/user/thirdLogin's answer is stored. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void googleSignInLogsTheUserIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        MeFragment me = null;
        // The Me fragment is picked out of the main activity's fragments. Its header click starts
        // LoginActivity, which is then built from the started intent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        me.getBinding().clyLogin.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(app)).setup().get();

        ((ActivityLoginBinding) login.getMViewBind()).tvGoogle.performClick();
        Intent signIn = next(app);
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        // receiveResult hands the hub's result code and data to LoginActivity's result handling
        // for the sign-in intent it started.
        shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // The loop runs up to 8 rounds of a 500 ms sleep plus 500 ms of looper time, about 4 s in
        // all, for the server call and the finish.
        for (int i = 0; i < 8 && !login.isFinishing(); i++) {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue(i_2.isLoggedInUser());
        assertEquals("Local User", i_2.getThirdLogin().getName());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * Idling the looper first lets a pending start go through. The next started intent is then
     * taken off the queue.
     */
    private static Intent next(Application app) {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }
}
