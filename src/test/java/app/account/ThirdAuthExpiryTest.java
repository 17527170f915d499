package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.internal.i_2;
import com.healthandfitness.android.luckysteps.R;
import com.landator.dialog.CommonTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.guide.queue.GuideQueue;

/** The startup dialog queue's third-auth step: an expired sign-in asks to sign in again and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ThirdAuthExpiryTest extends MeTabRun {
    @Test
    public void expiredSignInOpensLogin() throws Exception {
        // The expiry the server reports; nothing in the app's code sets this flag.
        i_2.checkedState = true;
        launchMe();
        CommonTipDialog tip = shown(main, CommonTipDialog.class);
        click(find(tip.getView(), app.getString(R.string.Confirm)));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("intent_value_from_home_expires", login.getStringExtra("intent_key_from"));
        assertTrue(GuideQueue.INSTANCE.getPaused());
    }
}
