package app.account;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.velteZa.lucky.ui.dialog.NewUserGiftDialog;
import com.velteZa.lucky.ui.dialog.UpdateVersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.invite.UpdateRepository;
import app.permission.AppPrefs;
import ui.insets.AppInfo;

/** The startup dialog queue once the Step tab loads: the update offer, ignored, gives way to the new-user gift. */
@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest extends MeTabRun {
    @Test
    public void updateOfferThenNewUserGift() throws Exception {
        server.publishVersion(AppInfo.getVersionCode(RuntimeEnvironment.getApplication()) + 1, "9.1", 0);
        launchMe();
        click(shown(main, UpdateVersionDialog.class).getBinding().ivClose);
        assertTrue(new UpdateRepository().isVersionIgnored("9.1"));
        // The gift's amount, written in white, reads on the ground behind it.
        TextView content = shown(main, NewUserGiftDialog.class).getBinding().contentText;
        Spanned text = (Spanned) content.getText();
        int amount = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue(ColorUtils.calculateContrast(amount, ((ColorDrawable) content.getBackground()).getColor()) >= 3);
        assertTrue(AppPrefs.showedNewUserGift);
    }
}
