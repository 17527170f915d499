package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.healthandfitness.android.luckysteps.R;
import com.velteZa.lucky.databinding.DialogUpdateVersionBinding;
import com.velteZa.lucky.databinding.FragmentMeBinding;
import com.velteZa.lucky.ui.dialog.UpdateVersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.invite.UpdateRepository;
import ui.insets.AppInfo;

/** The Me tab's App version row against /api/sys/checkVersion: an optional update is taken or ignored, a forced one can't be closed. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest extends MeTabRun {
    @Test
    public void optionalAndForcedUpdatesAreAnswered() throws Exception {
        FragmentMeBinding me = launchMe().getBinding();
        assertEquals("1.0", me.itemAppVersion.getBinding().contentText.getText().toString());
        int installed = AppInfo.getVersionCode(app);
        server.publishVersion(installed + 1, "9.1", 0);
        DialogUpdateVersionBinding offer = check(me);
        assertEquals("New version available", ((TextView) offer.getRoot().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("V.9.1", offer.tvVersion.getText().toString());
        assertEquals("Update now", offer.tvOk.getText().toString());
        click(offer.tvOk);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + app.getPackageName()));

        click(check(me).ivClose);
        assertTrue(new UpdateRepository().isVersionIgnored("9.1"));

        server.publishVersion(installed + 2, "9.2", 1);
        click(check(me).ivClose);
        assertTrue(main.isFinishing());
    }

    /** Taps the App version row and returns the update dialog it opens. */
    private static DialogUpdateVersionBinding check(FragmentMeBinding me) throws Exception {
        Thread.sleep(600); // the row's click debounce, 500 ms of the clock since the last tap
        click(me.itemAppVersion.getBinding().getRoot());
        return shown(main, UpdateVersionDialog.class).getBinding();
    }
}
