/*
 * A Facebook login is started from the Me header, then the user signs out from the header menu,
 * and each step checks the stored login state and the header's texts. The login activity finishes
 * on its own once the local server has answered.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.AccessToken;
import com.google.gson.internal.i_2;
import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.ActivityLoginBinding;
import com.velteZa.lucky.databinding.FragmentMeBinding;
import com.velteZa.lucky.ui.dialog.CommonBottomMenuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the Me header: a Facebook login through the stand-in, then Sign out from the header menu. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest extends MeTabRun {
    @Test
    public void facebookLoginThenSignOut() throws Exception {
        FragmentMeBinding me = launchMe().getBinding();
        click(me.clyLogin);
        LoginActivity login = open(LoginActivity.class);
        click(((ActivityLoginBinding) login.getMViewBind()).tvFacebook);
        waitFor(login::isFinishing);
        AccessToken token = AccessToken.getCurrentAccessToken();
        // The SDK's current token must equal the one the test server issued for login type 2 and
        // this user id.
        assertEquals(token.getToken(), server.accessToken(2, token.getUserId()));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(2, i_2.getThirdLogin().getType());
        assertEquals("Local User", me.tvLoginName.getText().toString());
        // The signed-in id is kept so that the sign-out check can tell the new user from this one.
        long signedIn = i_2.getUser().getId();

        click(me.clyLogin);
        CommonBottomMenuDialog menu = shown(main, CommonBottomMenuDialog.class);
        click(find(menu.getBinding().llyMenu, app.getString(R.string.Sign_out)));
        // Sign-out gives a new user id. The wait also requires the header's id line to end with
        // that id, which shows the header has refreshed.
        waitFor(() -> i_2.getUser().getId() != signedIn && me.tvLoginUserid.getText().toString().endsWith(": " + i_2.getUser().getId()));
        assertNull(i_2.getThirdLogin());
        assertNotEquals(signedIn, i_2.getUser().getId());
        assertEquals(app.getString(R.string.Login_Now), me.tvLoginName.getText().toString());
    }
}
