/*
 * Drives the My information screen opened from the Me tab through the shared MeTabRun helpers.
 * Gender is picked in its dialog, height is stepped with the minus and plus buttons and then
 * typed, and weight is typed. The test then checks the MMKV store, the rows' text, the
 * weightentity table and a freshly built copy of the screen. The input and enter helpers open a
 * row's CommonInputDialog and submit a value; labelsAndValues pairs each row's title and content
 * views for AppHost.assertShown.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;
import android.view.View;

import com.google.gson.internal.c_2;
import com.healthandfitness.android.luckysteps.R;
import com.tencent.mmkv.MMKV;
import com.velteZa.lucky.databinding.ActivityMydataBinding;
import com.velteZa.lucky.databinding.DialogCommonInputBinding;
import com.velteZa.lucky.db.SQLDatabase;
import com.velteZa.lucky.ui.dialog.CommonInputDialog;
import com.velteZa.lucky.ui.dialog.EditGenderDialog;
import app.widget.SettingsItemView;
import start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My information from the Me tab: each row's label and value show side by side; gender, height and weight are stored and shown, again when the screen is opened anew; the weight lands in the weight table. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends MeTabRun {
    @Test
    public void genderHeightAndWeightAreStored() throws Exception {
        // The screen is reached by tapping the Me tab's My information row rather than being built
        // directly.
        click(launchMe().getBinding().itemMyInfo.getBinding().getRoot());
        UserInfoActivity info = open(UserInfoActivity.class);
        ActivityMydataBinding rows = (ActivityMydataBinding) info.getMViewBind();
        // The views come in pairs, label then value, for the gender, height, step length and
        // weight rows.
        AppHost.assertShown(labelsAndValues(rows.itemGender, rows.itemHeight, rows.itemStepLength, rows.itemWeight));
        click(rows.itemGender.getBinding().getRoot());
        EditGenderDialog gender = shown(info, EditGenderDialog.class);
        // Female is stored as gender 1, which key_user_gender is checked against below.
        click(gender.getBinding().tvFemale);
        click(gender.getBinding().tvOk);
        // The height (a woman's 160 cm at first): - and + show and step it by one.
        DialogCommonInputBinding height = input(info, rows.itemHeight);
        AppHost.assertShown(height.ivReduce, height.etInput, height.ivAdd);
        assertNotNull(height.ivReduce.getDrawable());
        assertNotNull(height.ivAdd.getDrawable());
        // One tap of plus takes 160 to 161 and one tap of minus brings it back, so each press
        // steps by exactly one.
        click(height.ivAdd);
        assertEquals("161", height.etInput.getText().toString());
        click(height.ivReduce);
        assertEquals("160", height.etInput.getText().toString());
        // Typing 175 replaces the stepped value before OK, and 175 is the height the store and the
        // row must then hold.
        height.etInput.setText("175");
        click(height.tvOk);
        enter(info, rows.itemWeight, "70");

        // Reads the MMKV instance in c_2.g when it is set, otherwise the default one; the -1 and 0
        // defaults make a missing key fail the asserts.
        MMKV store = c_2.g != null ? c_2.g : MMKV.defaultMMKV();
        assertEquals(1, store.decodeInt("key_user_gender", 0));
        assertEquals(175f, store.decodeFloat("key_user_height", -1f), 0f);
        assertEquals(70f, store.decodeFloat("key_user_weight", -1f), 0f);
        assertEquals(app.getString(R.string.NewUserGuid_Female), text(rows.itemGender));
        assertEquals("175", text(rows.itemHeight));
        // Queries the app's database directly, so the weight must reach its weightentity table and
        // not only the key-value store.
        Cursor weights = SQLDatabase.Companion.getDatabase().getOpenHelper().getReadableDatabase().query("select weight from weightentity");
        // requery reruns the query on each poll, so a row written after the cursor was made is
        // still counted; a count of exactly 1 rules out a duplicate entry.
        waitFor(() -> weights.requery() && weights.getCount() == 1);
        weights.moveToFirst();
        assertEquals(70f, weights.getFloat(0), 0f);
        info.finish();
        // A new activity built after finish must read height and weight back from storage, not
        // from the first screen's views.
        ActivityMydataBinding again = (ActivityMydataBinding) Robolectric.buildActivity(UserInfoActivity.class).setup().get().getMViewBind();
        assertEquals("175", text(again.itemHeight));
        assertEquals("70", text(again.itemWeight));
    }

    /**
     * Taps the row and returns its input dialog's binding; the cast holds because
     * CommonInputDialog's binding is a DialogCommonInputBinding.
     */
    private static DialogCommonInputBinding input(UserInfoActivity info, SettingsItemView row) throws Exception {
        click(row.getBinding().getRoot());
        return (DialogCommonInputBinding) shown(info, CommonInputDialog.class).getBinding();
    }

    /**
     * Like the height step, but the value is only typed and confirmed, with no plus or minus taps.
     */
    private static void enter(UserInfoActivity info, SettingsItemView row, String value) throws Exception {
        DialogCommonInputBinding input = input(info, row);
        input.etInput.setText(value);
        click(input.tvOk);
    }

    /** Each row's label and value. */
    public static View[] labelsAndValues(SettingsItemView... rows) {
        // Two slots per row, the label at 2i and the value at 2i+1, so three rows give six views.
        View[] views = new View[rows.length * 2];
        for (int i = 0; i < rows.length; i++) {
            views[2 * i] = rows[i].getBinding().titleText;
            views[2 * i + 1] = rows[i].getBinding().contentText;
        }
        return views;
    }

    /**
     * The value as the row shows it to the user.
     */
    private static String text(SettingsItemView row) {
        return row.getBinding().contentText.getText().toString();
    }
}
