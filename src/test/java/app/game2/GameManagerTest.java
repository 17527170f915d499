/*
 * Drives a full sign-in from the Me tab and checks that the Step tab's game counters then show the
 * server's per-game plays left. The app is launched first and the server's counts are set only
 * afterwards, so figures shown at launch cannot match; only a fresh query after the sign-in can
 * produce 1, 2 and 3. Control passes from the Me tab's login row to LoginActivity, then from its
 * Google button to SignInHubActivity, and that activity's result goes back to the login screen.
 */
package app.game2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static scratch.card.ScratchCardActivityTest.pass;
import static start.AppHost.stepTab;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.account.LoginActivity;
import app.actions.MainActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.velteZa.lucky.databinding.ActivityLoginBinding;
import com.velteZa.lucky.databinding.LayoutIncomeGameBinding;
import com.velteZa.lucky.ui.fragment.home.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppHost;
import start.ServerTest;

/** After a sign-in the games' plays left are asked again and the Step tab shows the account's. */
@RunWith(RobolectricTestRunner.class)
public class GameManagerTest extends ServerTest {

    @Test
    public void playsLeftRefreshAfterLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = (MainActivity) AppHost.launch(app, 8);
        server.setPlaysLeft(4, 1);
        server.setPlaysLeft(5, 2);
        server.setPlaysLeft(6, 3);
        MeFragment me = null;
        // Keeps the last MeFragment found; with none, me stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        me.getBinding().clyLogin.performClick();
        pass(1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((ActivityLoginBinding) login.getMViewBind()).tvGoogle.performClick();
        pass(1);
        Intent signIn = shadowOf(app).getNextStartedActivity();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        shadowOf(login).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // Passes until the login screen finishes, bounded at eight so a login that never closes
        // still reaches the assertions and fails there.
        for (int i = 0; i < 8 && !login.isFinishing(); i++) pass(1);

        LayoutIncomeGameBinding games = stepTab(main).getBinding().incomeGame;
        assertEquals("1", games.tvLuckyWheel.getText().toString());
        assertEquals("2", games.tvLuckyMatch.getText().toString());
        assertEquals("3", games.tvLuckyCoinsCount.getText().toString());
    }
}
